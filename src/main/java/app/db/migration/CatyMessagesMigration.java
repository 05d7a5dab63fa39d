/*
 * Rebuilds the caty and messages tables by copying each into a newly declared *_temp table,
 * dropping the original and renaming the copy into its place. caty is rebuilt first because the
 * new messages table declares a foreign key onto caty(idc). After both rebuilds, rows of messages
 * whose text repeats an earlier row get status 1, and media path prefixes in imagp and vidp are
 * rewritten. Variant 0 goes further: it recomputes the per-section counters count and showwc on
 * caty, resets is_new to a fixed set of message ids, and writes a fixed display position into
 * index_caty. Two local flags, set only after a copy statement returns, decide whether the
 * matching original table is dropped.
 */
package app.db.migration;

import s1.FileUtils;

/**
 * Schema migration whose steps depend on variant. Variant 0 rebuilds caty and messages from the
 * older column names, and any other value rebuilds them from the already renamed columns. Each
 * statement has its own try, so a failure is only logged and every later statement still runs,
 * except that caty and messages are only dropped once their copy succeeded.
 */
public final class CatyMessagesMigration extends androidx.room.migration.Migration {
    /**
     * Read only by the switch in migrate. Being public and final, it can be inspected by callers
     * but never changed after construction.
     */
    public final int variant;

    /**
     * startVersion and endVersion go unchanged to Room's Migration, which uses them to decide when
     * this migration applies. variant only picks the switch branch, so two instances with the same
     * versions but different variants run different SQL.
     */
    public CatyMessagesMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // catyCopied, query2 and messagesCopied are declared in case 0 but share the whole switch
        // block's scope. The default branch therefore reuses them by name, but must assign each
        // one before reading it, because Java does not count them as assigned on that path.
        switch (this.variant) {
            case 0:
                try {
                    // IF EXISTS keeps a missing view from raising. Both views are gone before caty
                    // and messages are dropped or renamed below.
                    database.h("DROP View IF EXISTS get_all;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    database.h("DROP View IF EXISTS get_allm;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // caty_temp holds the target layout with its defaults. Any column left out of the
                // INSERT below takes its default here; for example, index_caty starts at 0 for
                // every copied row.
                try {
                    database.h("CREATE TABLE IF NOT EXISTS `caty_temp` (`idc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namec` TEXT, `showwc` INTEGER NOT NULL DEFAULT 1, `isimag` INTEGER NOT NULL DEFAULT 0, `showtop` INTEGER NOT NULL DEFAULT 0, `show_t` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL DEFAULT 0, `id_event` INTEGER NOT NULL DEFAULT 0, `id_show` INTEGER NOT NULL DEFAULT 1, `id_fullshow` INTEGER NOT NULL DEFAULT 1, `info` TEXT NOT NULL, `photo_n` TEXT NOT NULL DEFAULT 'caty.jpg', `photo_p` TEXT NOT NULL DEFAULT 'https://files.example/home/messages/images/caty.jpg', `index_caty` INTEGER NOT NULL DEFAULT 0)");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // INSERT ... SELECT pairs columns by position, so the old id_sdiq value lands in
                // count. index_caty is absent from both lists and gets its default. Example: an
                // old row with idc 3 and id_sdiq 12 becomes a caty_temp row with count 12 and
                // index_caty 0.
                String query1 = "INSERT INTO caty_temp (idc,namec,showwc,isimag,showtop,show_t,count,id_event,id_show,id_fullshow,info,photo_n,photo_p) "
                        + "SELECT idc,namec,showwc,isimag,showtop,show_t,id_sdiq,id_event,id_show,id_fullshow,info,photo_n,photo_p FROM caty;";
                // Set to true only when the copy statement returns without throwing. The guarded
                // drop below reads it, and the default branch reuses this same variable.
                boolean catyCopied = false;
                try {
                    // If the INSERT throws partway, SQLite undoes that whole statement, so
                    // caty_temp keeps no partial copy from it.
                    database.h(query1);
                    catyCopied = true;
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // This only runs if the copy above succeeded, so caty rows are never lost.
                try {
                    if (catyCopied) {
                        database.h("DROP TABLE IF EXISTS caty;");
                    }
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Runs whatever catyCopied holds. After a successful copy and drop, caty_temp
                // takes the name caty together with all copied rows and the new column layout.
                try {
                    database.h("ALTER TABLE caty_temp RENAME TO caty;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Removes every row of requst but keeps the table itself. If requst does not
                // exist, the error goes to the catch and the remaining steps still run.
                try {
                    database.h("delete from  requst;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // caty_temp already declares index_caty, so on the renamed table this statement
                // meets an existing column and ends in the catch. It only adds the column when
                // caty still has its old layout.
                try {
                    database.h("alter table  caty add COLUMN index_caty  INTEGER NOT NULL DEFAULT 0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Runs before the messages copy because query2 reads status FROM messages. On an
                // old table without the column, this adds it with default 0 so that SELECT can
                // succeed. Where status already exists, the ALTER ends in the catch and the copy
                // proceeds anyway.
                try {
                    database.h("alter table  messages add COLUMN status INTEGER NOT NULL DEFAULT 0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "alter table  messages add COLUMN status ", "here");
                }
                // The foreign key points at caty(idc) with cascading update and delete, which is
                // why caty is rebuilt first. id_m_server and id_section are NOT NULL with no
                // default, so every copied row must supply a value for both.
                try {
                    database.h("CREATE TABLE IF NOT EXISTS `messages_temp` (`idm` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_m_server` INTEGER NOT NULL, `message` TEXT,`id_section` INTEGER NOT NULL ,`is_favorite` INTEGER NOT NULL DEFAULT 0, `is_new` INTEGER NOT NULL DEFAULT 1, `vip` INTEGER NOT NULL DEFAULT 0, `is_image` INTEGER NOT NULL DEFAULT 0, `imagn` TEXT, `imagp` TEXT, `vidn` TEXT, `vidp` TEXT, `w` INTEGER NOT NULL DEFAULT 0, `h` INTEGER NOT NULL DEFAULT 0,`status` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_section`) REFERENCES `caty`(`idc`) ON UPDATE CASCADE ON DELETE CASCADE )");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Old names map by position: idmp to id_m_server, catyc to id_section, favert to
                // is_favorite, newm to is_new and isimag to is_image; the other columns keep their
                // names. A NULL in idmp or catyc breaks the NOT NULL rule and aborts the whole
                // INSERT, which leaves messagesCopied false.
                String query2 = "INSERT INTO messages_temp (idm,id_m_server,message,id_section,is_favorite,is_new,vip,is_image,imagn,imagp,vidn,vidp,w,h,status) "
                        + "SELECT idm,idmp,message,catyc,favert,newm,vip,isimag,imagn,imagp,vidn,vidp,w,h,status FROM messages;";
                // Plays the same role as catyCopied: it becomes true only after the messages copy
                // returns, and the drop that follows reads it.
                boolean messagesCopied = false;
                try {
                    database.h(query2);
                    messagesCopied = true;
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                // Like the caty drop, this only runs once the copy into messages_temp
                // succeeded.
                try {
                    if (messagesCopied) {
                        database.h("DROP TABLE IF EXISTS messages;");
                    }
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    // After this rename, messages carries the foreign key onto the rebuilt caty
                    // and has status declared with default 0.
                    database.h("ALTER TABLE messages_temp RENAME TO messages;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // Repeats the earlier ALTER. It only adds status when messages still lacks the
                    // column; otherwise the duplicate-column error is caught and the run
                    // continues.
                    database.h("alter table  messages add COLUMN status INTEGER NOT NULL DEFAULT 0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "alter table  messages add COLUMN status ", "here");
                }

                // FirstIds keeps, for each distinct message text, the lowest idm, and all NULL
                // texts fall into a single group. Example: rows with idm 5, 9 and 12 sharing one
                // text put the single value 5 into FirstIds.
                try {
                    // Пометить дубликаты сообщений: все, кроме первого с тем же текстом, получают status = 1
                    database.h("CREATE TEMP TABLE FirstIds AS SELECT MIN(idm) AS idm FROM messages GROUP BY message");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    // Continuing the example, idm 9 and 12 get status 1 and idm 5 keeps its value.
                    // MIN over idm never yields NULL here, so NOT IN compares against real ids
                    // only. If FirstIds was not created, this UPDATE fails and no status changes.
                    database.h("UPDATE messages SET status = 1 WHERE idm NOT IN (SELECT idm FROM FirstIds)");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try { // Удаление временной таблицы

                    // Must run after the UPDATE that reads FirstIds; dropping the table earlier
                    // would leave that UPDATE with no table to read.
                    database.h("DROP TABLE FirstIds");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    database.h("UPDATE messages SET imagp = REPLACE(imagp, 'https://files.example/home', 'https:media.example');");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    // Applies the same https prefix rewrite to the video path column vidp.
                    database.h("UPDATE messages SET vidp = REPLACE(vidp, 'https://files.example/home', 'https:media.example');");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("UPDATE messages SET imagp = REPLACE(imagp, 'http://files.example/home', 'https:media.example');");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }


                try {

                    // The trailing newline is only whitespace after the statement.
                    database.h("UPDATE messages SET vidp = REPLACE(vidp, 'http://files.example/home', 'https:media.example');\n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {

                    // Runs after duplicates got status 1, so count holds only the rows with status
                    // 0 in each section. Example: section idc 3 with four messages, one of them a
                    // duplicate, gets count 3. A section with no messages gets 0, because COUNT
                    // over no rows is 0, not NULL.
                    database.h("update caty set count =(select count(messages.idm) as a from messages where messages.id_section=caty.idc and messages.status=0 )");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    // Clears is_new on every row so that the next statement alone decides which
                    // rows count as new; the two must run in this order.
                    database.h("update messages set is_new =0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try { // Снова пометить как новые только перечисленные сообщения
                    // Rows whose idm is not in the list keep is_new 0, and a listed id with no
                    // matching row changes nothing. If this step fails after the reset, every
                    // message stays at 0 and the showwc pass below gives 0 to every section.
                    database.h(" UPDATE messages SET is_new = 1 WHERE idm IN (29318,29319,29322,29323,29324,29331,29332,29370,29432,29433,29436,29437,29438,29468,29479,29481,29490,29494,29530,29531,26938,26939,26940,26941,28300,28437,28450,28495,28619,28710,28782,28815,28857,28862,28902,28948,28991,29000,29183,29229,29175,29198,29228,29293,29294,29295,29333,29340,29346,29348,29364,29365,29389,29390,29394,29395,29426,29435,29529,29550,27221,27222,28367,28368,28394,28429,28456,28484,28704,28875,28903,28996,29016,29017,29023,29051,29280,29283,29291,29359,28711,28712,28713,28795,28919,29025,29055,29060,29072,29074,29094,29134,29210,29358,29360,29382,29383,29419,29541,29544,29343,29345,29347,29349,29361,29373,29377,29379,29381,29391,29397,29428,29431,29480,29539,29540,29542,29548,29557,29562,29287,29290,29296,29299,29301,29307,29308,29334,29337,29344,29357,29366,29372,29374,29384,29429,29467,29469,29482,29527,25549,27353,27355,27356,27357,27358,27359,27360,27361,27362,27363,27364,28317,28327,28439,28799,28839,29015,29288,29335,28733,28757,28759,28848,28859,28869,28877,28882,28884,28900,29147,29151,29182,29341,29356,29434,29477,29538,29566,29567,28180,28220,28221,28333,28335,28357,28358,28376,28466,28487,28492,28498,28499,28500,28946,29109,29110,29145,29320,29321,23861,23862,24671,24672,24674,24676,25597,25598,25599,25600,27437,27438,27439,28720,28735,28753,28754,28755,28837,28855,28968,28969,28970,28971,28972,28973,28974,28975,29120,29121,29122,29123,29124,29125,29126,29127,29128,29129,29131,29132,28876,28945,29006,29009,29133,29148,29164,29196,29233,29235,29245,29250,29272,29273,29325,29485,29486,29487,29489,29493,27662,27663,27664,27665,27666,28474,28479,28557,28559,28560,28752,29234,29236,29237,29275,29478,29495,29497,29498,29552,29378,29380,29385,29386,29387,29388,29402,29534,29536,29545,29547,29549,29551,29554,29556,29558,29559,29563,29564,29580,5805,16858,16913,17026,17081,17658,19933,19967,24219,24220,24221,26018,26019,26020,26021,27763,27764,29032,29289,29565,28689,28758,28845,28846,28847,28867,28950,28951,28954,29066,29070,29190,29264,29266,29267,29268,29271,29306,29396,29484,27788,27789,27790,27791,27792,27793,27794,27795,27796,27797,27798,27799,27800,27801,27802,27803,27804,27805,27806,27807,26034,26035,26036,26037,27765,27766,27767,27768,27769,27770,27771,27772,27773,27774,27775,27776,27777,27778,28675,29546,27852,28145,28489,28564,28565,28566,28567,28750,28793,28908,28920,28984,28985,28986,28987,29253,29304,29305,29392,29423,22368,22601,22602,24307,24308,24309,24310,24311,24312,26061,26062,26063,27808,27809,27810,27811,27812,27813,27814,28989,29096,29099,29102,29108,29138,29144,29160,29168,29186,29187,29194,29200,29211,29212,29248,29278,29367,29371,29535,29561,26545,26546,26547,26548,26549,26550,26551,26552,26553,26554,26555,26556,26557,26558,26559,26560,26561,26562,26563,26564,28718,28741,28783,28822,28942,28992,28994,28999,29012,29031,29048,29068,29095,29100,29103,29166,29339,29393,29427,29560,29401,29413,29414,29415,29416,29417,29420,29421,29422,29499,29500,29501,29502,29503,29504,29515,29516,29517,29537,29543,18609,18610,18611,18612,18613,18614,18615,18616,18617,18618,18619,18620,28029,28030,28031,28032,28033,28034,28035,28036,28037,28038,28039,28040,28041,28042,28043,28044,28045,28046,28047,29471,26308,26309,26310,26311,28005,28006,28007,28008,28009,28010,28011,28012,28013,28014,28015,28016,28017,28018,28019,29113,26430,26431,26432,26433,26434,26435,26436,26437,26438,26439,26440,26441,26442,28110,28111,28112,28113,28114,28115,29184,28760,28976,28977,28978,28979,28980,28981,28982,28983,29152,29153,29154,29155,29156,29158,29310,29311,29312,29313,29314,26445,26446,26447,26448,26449,26450,26451,26452,26453,26454,26455,26456,26457,26458,28134,28135,28136,28137,28849,29430,26853,26854,26855,26856,26860,26862,26864,26866,26867,26868,26869,26870,26871,26872,26874,26877,26879,26880,26882,26887,24612,24613,26443,28116,28117,28118,28119,28120,28121,28122,28123,28125,28126,28127,28128,28129,28130,28131,28132,28133);");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // Overwrites showwc with each section's number of rows that have is_new 1
                    // after the two steps above. This replaces both the copied value and the
                    // column default of 1; sections with no such rows get 0.
                    database.h("update caty set showwc =(select count(messages.idm) as a from messages where messages.id_section=caty.idc and messages.is_new=1 );");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    // Each update in this run writes one fixed position into index_caty for a
                    // single idc, here 1 for idc 26. Rows not named keep the 0 they got from the
                    // copy. An idc with no row matches nothing and raises no error, so a missing
                    // section just leaves a gap in the positions.
                    database.h("update caty set index_caty=1 where idc=26 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=2 where idc=3 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=3 where idc=1 ; \n");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=4 where idc=23 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=5 where idc=32 ; \n");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=6 where idc=2 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=7 where idc=6 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=8 where idc=13 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=9 where idc=10; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=10 where idc=7 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=11 where idc=15 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=12 where idc=33 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=13 where idc=24 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=14 where idc=17 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=15 where idc=11 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=16 where idc=22 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=17 where idc=8 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=18 where idc=12 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=19 where idc=30 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=20 where idc=4 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=21 where idc=5 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=22 where idc=25 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=23 where idc=27 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=24 where idc=20 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=25 where idc=19 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=26 where idc=14 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=27 where idc=18 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=28 where idc=21 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=29 where idc=29 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=30 where idc=31 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=31 where idc=28 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=32 where idc=16 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("update caty set index_caty=33 where idc=34 ; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    // Last of the positions. Across this run, values 1 to 34 go to 34 distinct idc
                    // values, so no two existing sections end up sharing a position.
                    database.h("update caty set index_caty=34 where idc= 9; \n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Ends case 0 so control does not fall through into the default statements, which
                // would repeat the rebuild against the already renamed columns.
                break;
            // Reached for any variant other than 0. This branch expects caty and messages to
            // already use the new column names. On an old database the copies throw, both flags
            // stay false and the originals are not dropped.
            default:
                try {
                    database.h("DROP View IF EXISTS get_all;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    database.h("DROP View IF EXISTS get_allm;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // Identical to the caty_temp declaration in case 0, so both variants end with
                    // the same caty layout.
                    database.h("CREATE TABLE IF NOT EXISTS `caty_temp` (`idc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namec` TEXT, `showwc` INTEGER NOT NULL DEFAULT 1, `isimag` INTEGER NOT NULL DEFAULT 0, `showtop` INTEGER NOT NULL DEFAULT 0, `show_t` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL DEFAULT 0, `id_event` INTEGER NOT NULL DEFAULT 0, `id_show` INTEGER NOT NULL DEFAULT 1, `id_fullshow` INTEGER NOT NULL DEFAULT 1, `info` TEXT NOT NULL, `photo_n` TEXT NOT NULL DEFAULT 'caty.jpg', `photo_p` TEXT NOT NULL DEFAULT 'https://files.example/home/messages/images/caty.jpg', `index_caty` INTEGER NOT NULL DEFAULT 0)");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Unlike case 0, this copy names count and index_caty on both sides with matching
                // names, so existing counters and positions carry over unchanged.
                String query="INSERT INTO caty_temp (idc,namec,showwc,isimag,showtop,show_t,count,id_event,id_show,id_fullshow,info,photo_n,photo_p,index_caty) "
                        + "SELECT idc,namec,showwc,isimag,showtop,show_t,count,id_event,id_show,id_fullshow,info,photo_n,photo_p,index_caty FROM caty;";

                // This is an assignment, not a declaration: catyCopied was declared in case 0 and
                // is reset here before it is read.
                catyCopied = false;
                try {
                    database.h(query);
                    catyCopied = true;
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    if (catyCopied) {
                        database.h("DROP TABLE IF EXISTS caty;");
                    }
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    database.h("ALTER TABLE caty_temp RENAME TO caty;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // Clears requst in the same way as case 0.
                    database.h("delete from  requst;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // As in case 0, status is added before the copy because query2 reads it from
                    // messages; if the column already exists, the ALTER just ends in the catch.
                    database.h("alter table  messages add COLUMN status INTEGER NOT NULL DEFAULT 0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "alter table  messages add COLUMN status ", "here");
                }
                try {
                    // Identical declaration to case 0, so both branches end with the same messages
                    // layout whichever source names they read.
                    database.h("CREATE TABLE IF NOT EXISTS `messages_temp` (`idm` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_m_server` INTEGER NOT NULL, `message` TEXT,`id_section` INTEGER NOT NULL ,`is_favorite` INTEGER NOT NULL DEFAULT 0, `is_new` INTEGER NOT NULL DEFAULT 1, `vip` INTEGER NOT NULL DEFAULT 0, `is_image` INTEGER NOT NULL DEFAULT 0, `imagn` TEXT, `imagp` TEXT, `vidn` TEXT, `vidp` TEXT, `w` INTEGER NOT NULL DEFAULT 0, `h` INTEGER NOT NULL DEFAULT 0,`status` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_section`) REFERENCES `caty`(`idc`) ON UPDATE CASCADE ON DELETE CASCADE )");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Every column keeps its name, so this copy needs messages to already have
                // id_m_server, id_section and the other renamed columns.
                query2 = "INSERT INTO messages_temp (idm,id_m_server,message,id_section,is_favorite,is_new,vip,is_image,imagn,imagp,vidn,vidp,w,h,status) "
                        + "SELECT idm,id_m_server,message,id_section,is_favorite,is_new,vip,is_image,imagn,imagp,vidn,vidp,w,h,status FROM messages;";

                // Reset for the same reason as catyCopied: the variable comes from case 0 and has
                // no assigned value on this path.
                messagesCopied = false;
                try {
                    database.h(query2);
                    messagesCopied = true;
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    if (messagesCopied) {
                        database.h("DROP TABLE IF EXISTS messages;");
                    }
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    database.h("ALTER TABLE messages_temp RENAME TO messages;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    database.h("alter table  messages add COLUMN status INTEGER NOT NULL DEFAULT 0;");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "alter table  messages add COLUMN status ", "here");
                }
                try {
                    // Пометить дубликаты сообщений: все, кроме первого с тем же текстом, получают status = 1
                    database.h("CREATE TEMP TABLE FirstIds AS SELECT MIN(idm) AS idm FROM messages GROUP BY message");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try {
                    // Same duplicate marking as case 0. After the URL rewrites this branch stops,
                    // leaving count, showwc, is_new and index_caty as they were copied.
                    database.h("UPDATE messages SET status = 1 WHERE idm NOT IN (SELECT idm FROM FirstIds)");
                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }

                try { // Удаление временной таблицы

                    database.h("DROP TABLE FirstIds");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {
                    // Same four prefix rewrites as case 0. NULL paths stay NULL, because REPLACE
                    // returns NULL for a NULL input.
                    database.h("UPDATE messages SET imagp = REPLACE(imagp, 'https://files.example/home', 'https:media.example');");

                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("UPDATE messages SET vidp = REPLACE(vidp, 'https://files.example/home', 'https:media.example');");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                try {

                    database.h("UPDATE messages SET imagp = REPLACE(imagp, 'http://files.example/home', 'https:media.example');");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }


                try {

                    database.h("UPDATE messages SET vidp = REPLACE(vidp, 'http://files.example/home', 'https:media.example');\n");


                } catch (Exception e) {
                    FileUtils.logException(e, new StringBuilder(""), "", "here");
                }
                // Ends default. Nothing follows the switch, and each statement's Exception is
                // caught above, so migrate returns normally even when some steps failed.
                break;
        }
    }
}
