// Stand-in for the app's server: the ChatService endpoints (app/chat/api/ChatService.java) on
// localhost, over the JDK's HTTP server. State is kept in memory; the main section's categories
// and messages come from stubs/server/seed.json, their media from stubs/server/files. Replies use
// the JSON keys the app's models read.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.security.random.RandomSupport;
import dates.DateFormatHelper;

public class AppServer {
    static final int PAGE = 10;
    static final String U = "messagesuser/include_27/", M = "messages/include_21/";

    final HttpServer http;
    final File files;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    int seq = 100;

    // State.
    final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();   // Account_Status shape
    final Map<Integer, JsonObject> posts = new LinkedHashMap<>();      // Post shape
    final Map<Integer, Map<Integer, Integer>> likes = new HashMap<>(); // post -> user -> reaction
    final Set<String> favourites = new HashSet<>(), follows = new HashSet<>(), blocks = new HashSet<>();
    final Map<Integer, JsonObject> comments = new LinkedHashMap<>();   // UserInfo shape
    final Map<Integer, JsonObject> chats = new LinkedHashMap<>();      // Chat_Conversation shape
    final List<JsonObject> chatRows = new ArrayList<>();               // Chat_Models shape
    final Map<Integer, JsonObject> stories = new LinkedHashMap<>();    // StoryItem shape
    final Map<Integer, Set<Integer>> storyViews = new HashMap<>();
    final Map<Integer, Map<Integer, Integer>> storyLikes = new HashMap<>();
    final List<JsonObject> storyComments = new ArrayList<>();          // Notification2 shape
    final Map<Integer, List<JsonObject>> notifications = new HashMap<>(); // ChatMessage shape
    final List<JsonObject> reports = new ArrayList<>(), contacts = new ArrayList<>(), errors = new ArrayList<>();
    final Map<Integer, String> tokens = new HashMap<>();
    final JsonArray categories, messages;

    public AppServer(int port) throws IOException {
        files = Files.createTempDirectory("app-server-files").toFile();
        String seedPath = System.getProperty("server.seed", "stubs/server/seed.json");
        JsonObject seed = JsonParser.parseString(Files.readString(new File(seedPath).toPath())).getAsJsonObject();
        categories = seed.getAsJsonArray("categories");
        messages = seed.getAsJsonArray("messages");
        // The seed's media, served under /files/ beside what the app uploads.
        File[] seedFiles = new File(new File(seedPath).getAbsoluteFile().getParentFile(), "files").listFiles();
        for (File f : seedFiles == null ? new File[0] : seedFiles) {
            Files.copy(f.toPath(), new File(files, f.getName()).toPath());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // The port: the first argument, else the setting "server.port", else 8080.
        AppServer s = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080));
        System.out.println("app server on " + s.url());
    }

    // ---- HTTP ----

    /** One request: its text values, JSON object parts (the account) and stored files (URLs). */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, JsonObject> obj = new HashMap<>();
        final Map<String, String> files = new HashMap<>();
        String base;
        JsonObject me;

        String s(String k) {
            return p.getOrDefault(k, "");
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int me() {
            return me.get("idu").getAsInt();
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=UTF-8";
        int code = 200;
        try {
            Req r = parse(ex);
            if (path.startsWith("files/")) {
                File f = new File(files, path.substring(6).replace("/", ""));
                out = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
                type = f.getName().endsWith(".html") ? "text/html" : "application/octet-stream";
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else if (path.endsWith("privacy_policy.html") || path.startsWith("messagesuser/report_result/")) {
                out = ("<html><body><h1>Privacy policy</h1><p>This stand-in server keeps accounts, posts, chats "
                        + "and stories in memory only.</p>" + (r.p.isEmpty() ? "" : "<p>Report: " + r.p.keySet() + "</p>")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else {
                Function<Req, Object> h = routes.get(path);
                if (h == null) {
                    code = 404;
                    out = "{}".getBytes(StandardCharsets.UTF_8);
                } else {
                    Object reply;
                    synchronized (this) {
                        JsonObject id = r.obj.get("id");
                        if (id != null) {
                            JsonObject a = accounts.get(id.has("idu") ? id.get("idu").getAsInt() : -1);
                            r.me = a != null && str(a, "cookies").equals(str(id, "cookies")) ? a : null;
                        }
                        boolean open = !path.startsWith(U) || r.me != null || r.obj.get("id") == null;
                        reply = open ? h.apply(r) : refused("not approved");
                    }
                    out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    r.p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        } else if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            // ISO-8859-1 keeps one char per byte, so part bodies come back byte for byte.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name == null) {
                    continue;
                }
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    r.files.put(name, store(r, bytes, fileName));
                    continue;
                }
                String text = new String(bytes, StandardCharsets.UTF_8);
                if (head.toLowerCase().contains("content-type: application/json")) {
                    // Retrofit's Gson converter sends values as JSON: "text", 5, {...}; lists (hashtags,
                    // mention ids) are kept as their JSON text.
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        r.obj.put(name, e.getAsJsonObject());
                        continue;
                    }
                    text = e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                r.p.put(name, text);
            }
        }
        return r;
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String store(Req r, byte[] bytes, String fileName) {
        String name = UUID.randomUUID() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
        try {
            Files.write(new File(files, name).toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return r.base + "files/" + name;
    }

    // ---- helpers ----

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static JsonObject comment(boolean ok, int id, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("true", ok);
        c.addProperty("commen", text);
        return c;
    }

    static JsonObject ok(int id) {
        return comment(true, id, "done");
    }

    static JsonObject refused(String why) {
        return comment(false, 0, why);
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Newest first; a limit above 0 is the last id already shown (a cursor). */
    static JsonArray page(List<JsonObject> list, String idKey, int limit) {
        return arr(list.stream().sorted(Comparator.comparingInt((JsonObject o) -> num(o, idKey)).reversed())
                .filter(o -> limit <= 0 || num(o, idKey) < limit).limit(PAGE).collect(Collectors.toList()));
    }

    boolean blocked(int a, int b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    /** A ChatMessage row: c is the kind the app routes by, as its pushes set it (1 like, 2 comment, 3 follow,
     *  4 mention in a comment, 5 story reply, 6 story reaction, 7 mention in a post), q the post or story id, d the sender. */
    void notify(int to, int from, int type, int id, String text) {
        JsonObject a = accounts.get(from);
        if (to == from || a == null || !accounts.containsKey(to)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("n", ++seq);
        n.addProperty("u", str(a, "n"));
        n.addProperty("d", from);
        n.addProperty("q", id);
        n.addProperty("t", System.currentTimeMillis());
        n.addProperty("p", str(a, "p_p"));
        n.addProperty("c", type);
        n.addProperty("cc", text);
        notifications.computeIfAbsent(to, k -> new ArrayList<>()).add(n);
    }

    JsonObject user(int id, int viewer) {
        // UserDetail keys (a: I follow them, b: their id), plus MentionModel's (id, n, p_p).
        JsonObject a = accounts.get(id), u = new JsonObject();
        u.addProperty("a", follows.contains(viewer + ">" + id) ? 1 : 0);
        u.addProperty("b", id);
        u.addProperty("id", id);
        u.addProperty("c", str(a, "n"));
        u.addProperty("n", str(a, "n"));
        u.addProperty("e", str(a, "p_p"));
        u.addProperty("p_p", str(a, "p_p"));
        u.addProperty("f", followers(id).size());
        u.addProperty("g", following(id).size());
        u.addProperty("h", (int) posts.values().stream().filter(p -> num(p, "c") == id).count());
        u.addProperty("u_n", str(a, "u_n"));
        u.addProperty("u_s", 1);
        return u;
    }

    JsonObject summary(int id) {
        // UserSummary keys: a id, b the id the blocked list unblocks by, c title, d/e avatar.
        JsonObject a = accounts.get(id), u = new JsonObject();
        u.addProperty("a", id);
        u.addProperty("b", id);
        u.addProperty("c", str(a, "n"));
        u.addProperty("d", str(a, "p_p"));
        u.addProperty("e", str(a, "p_p"));
        u.addProperty("u_s", 1);
        return u;
    }

    List<Integer> followers(int id) {
        return accounts.keySet().stream().filter(u -> follows.contains(u + ">" + id)).collect(Collectors.toList());
    }

    List<Integer> following(int id) {
        return accounts.keySet().stream().filter(u -> follows.contains(id + ">" + u)).collect(Collectors.toList());
    }

    JsonObject post(JsonObject stored, int viewer) {
        JsonObject p = stored.deepCopy();
        int id = num(p, "a");
        JsonObject owner = accounts.get(num(p, "c"));
        Map<Integer, Integer> l = likes.getOrDefault(id, Map.of());
        p.addProperty("i", l.size());
        p.addProperty("l", l.getOrDefault(viewer, 0));
        long n = comments.values().stream().filter(c -> num(c, "h") == id).count();
        p.addProperty("b", n);
        p.addProperty("m", n);
        // The post screens count comments from "j" (shown, raised on a new comment, lowered on a delete).
        p.addProperty("j", n);
        p.addProperty("f", owner == null ? "" : str(owner, "n"));
        p.addProperty("o", owner == null ? "" : str(owner, "p_p"));
        p.addProperty("p", owner == null ? "" : str(owner, "n"));
        p.addProperty("is_fav", favourites.contains(viewer + ":" + id) ? 1 : 0);
        return p;
    }

    JsonArray posts(Req r, Predicate<JsonObject> which) {
        int me = r.me == null ? -1 : r.me();
        List<JsonObject> list = posts.values().stream().filter(which)
                .filter(p -> !blocked(me, num(p, "c"))).map(p -> post(p, me)).collect(Collectors.toList());
        return page(list, "a", r.i("limit"));
    }

    JsonObject conversation(JsonObject c, int me, boolean withRows) {
        JsonObject o = c.deepCopy();
        int other = num(c, "id_u_s") == me ? num(c, "id_u_r") : num(c, "id_u_s");
        JsonObject a = accounts.get(other);
        o.addProperty("d", other);
        o.addProperty("u", a == null ? "" : str(a, "n"));
        o.addProperty("u_n", a == null ? "" : str(a, "u_n"));
        o.addProperty("p", a == null ? "" : str(a, "p_p"));
        List<JsonObject> rows = chatRows.stream().filter(m -> num(m, "c") == num(c, "i") && num(m, "hs") == 0).collect(Collectors.toList());
        o.addProperty("o_r", rows.stream().filter(m -> num(m, "i_a_r") == me && num(m, "h") < 3).count());
        o.addProperty("c_t", rows.size());
        if (!rows.isEmpty()) {
            o.addProperty("m", str(rows.get(rows.size() - 1), "ff"));
            o.addProperty("tt", rows.get(rows.size() - 1).get("g").getAsLong());
        }
        if (withRows) {
            o.add("chat", arr(rows));
        }
        return o;
    }

    JsonObject chatBetween(int a, int b, boolean create) {
        for (JsonObject c : chats.values()) {
            if (num(c, "id_u_s") == a && num(c, "id_u_r") == b || num(c, "id_u_s") == b && num(c, "id_u_r") == a) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("i", ++seq);
        c.addProperty("id_u_s", a);
        c.addProperty("id_u_r", b);
        c.addProperty("conversation_status", 1);
        c.addProperty("conversation_start_date", System.currentTimeMillis());
        chats.put(num(c, "i"), c);
        return c;
    }

    JsonObject addChatRow(Req r, JsonObject c, String text, int to, int type, String id, String file) {
        JsonObject m = new JsonObject();
        m.addProperty("d", id.isEmpty() ? DateFormatHelper.format(System.currentTimeMillis(), RandomSupport.bytesSource.nextRandomBytes()) : id);
        m.addProperty("h", 1);
        m.addProperty("e", r.me());
        m.addProperty("u_p", str(r.me, "p_p"));
        m.addProperty("n_u", str(r.me, "n"));
        m.addProperty("ff", text);
        m.addProperty("i", type);
        m.addProperty("lw", r.i("width"));
        m.addProperty("m", r.i("height"));
        m.addProperty("r", r.s("is_replay"));
        m.addProperty("r_u", r.i("id_reply_id_u"));
        m.addProperty("c", num(c, "i"));
        m.addProperty("i_a_r", to);
        m.addProperty("g", System.currentTimeMillis());
        m.addProperty("hs", 0);
        if (file != null) {
            m.addProperty("kks", file);
        }
        chatRows.add(m);
        return m;
    }

    boolean mayChat(int from, int to) {
        JsonObject a = accounts.get(to);
        return a != null && !blocked(from, to) && allows(a, "chat_allow_status", from, to);
    }

    // The app's privacy choices: 0 everyone, 1 only people the owner follows, 2 nobody.
    boolean allows(JsonObject owner, String setting, int from, int to) {
        int choice = owner.getAsJsonObject("account_settings").get(setting).getAsInt();
        return choice == 0 || choice == 1 && follows.contains(to + ">" + from);
    }

    JsonArray storyGroups(Req r, Predicate<Integer> users, Predicate<JsonObject> which) {
        int me = r.me();
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject s : stories.values()) {
            int owner = num(s, "id_u");
            if (users.test(owner) && which.test(s) && !blocked(me, owner)) {
                JsonObject item = s.deepCopy();
                int id = num(s, "id_store");
                item.addProperty("seen", storyViews.getOrDefault(id, Set.of()).contains(me) ? 1 : 0);
                item.addProperty("views", storyViews.getOrDefault(id, Set.of()).size());
                item.addProperty("like", storyLikes.getOrDefault(id, Map.of()).getOrDefault(me, 0));
                groups.computeIfAbsent(owner, k -> new JsonArray()).add(item);
            }
        }
        JsonArray out = new JsonArray();
        groups.forEach((owner, items) -> {
            JsonObject g = new JsonObject();
            g.addProperty("id_u", owner);
            g.addProperty("u_n", str(accounts.get(owner), "n"));
            g.addProperty("p_p", str(accounts.get(owner), "p_p"));
            g.add("items", items);
            out.add(g);
        });
        return out;
    }

    String image(Req r, String data, String old) {
        // edit_profile sends images as Base64 text, "0" for an image left as it was; anything else is kept as it is.
        if (data.isEmpty() || data.equals("0") || data.startsWith("http")) {
            return data.isEmpty() || data.equals("0") ? old : data;
        }
        return store(r, Base64.getMimeDecoder().decode(data), "image.webp");
    }

    JsonObject settings(Req r) {
        return r.me.getAsJsonObject("account_settings");
    }

    // ---- endpoints ----

    void routes() {
        // Main section (form bodies, no account).
        routes.put(M + "get_caty_m_new_chat_h", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("update", false);
            o.addProperty("url", "");
            o.add("caty", categories);
            return o;
        });
        Function<Predicate<JsonObject>, JsonArray> msgs = f -> {
            JsonArray a = new JsonArray();
            messages.forEach(m -> {
                if (f.test(m.getAsJsonObject())) {
                    a.add(m);
                }
            });
            return a;
        };
        routes.put(M + "get_messages_by_caty_by_last_idm",
                r -> msgs.apply(m -> num(m, "b") == r.i("id_caty") && num(m, "a") > r.i("idm_last")));
        routes.put(M + "get_messages_by_last_idm_all_caty", r -> msgs.apply(m -> num(m, "a") > r.i("q")));
        routes.put(M + "get_messg_m_vid_abrag_rofr",
                r -> msgs.apply(m -> num(m, "g") == 3 && num(m, "a") > r.i("q")));
        routes.put("messages/include_20/problem", r -> {
            reports.add(new Gson().toJsonTree(r.p).getAsJsonObject());
            return ok(reports.size());
        });

        // Accounts.
        routes.put(U + "user/add_user", r -> {
            String email = r.s("email");
            for (JsonObject a : accounts.values()) {
                if (str(a, "email").equals(email) && !email.isEmpty()) {
                    return a;
                }
            }
            String name = r.s("username").isEmpty() ? "user" + (seq + 1) : r.s("username");
            if (accounts.values().stream().anyMatch(a -> str(a, "u_n").equalsIgnoreCase(name))) {
                JsonObject no = new JsonObject();
                no.addProperty("success", false);
                no.addProperty("commen", "username taken");
                return no;
            }
            JsonObject a = new JsonObject();
            int id = ++seq;
            a.addProperty("idu", id);
            a.addProperty("a_s", "1");
            a.addProperty("email", email);
            a.addProperty("commen", "welcome");
            a.addProperty("success", true);
            a.addProperty("info", "");
            a.addProperty("cookies", UUID.randomUUID().toString());
            a.addProperty("n", r.s("namegoogle").isEmpty() ? name : r.s("namegoogle"));
            a.addProperty("u_n", name);
            a.addProperty("p_p", r.s("imagpath"));
            a.addProperty("u_b_p", "");
            a.addProperty("la", r.s("language"));
            a.addProperty("t_b", "0");
            a.addProperty("p_b", false);
            a.addProperty("c_c", r.s("country_code"));
            JsonObject s = new JsonObject();
            s.addProperty("id_user", id);
            s.addProperty("comment_allow_status", 0);
            s.addProperty("chat_allow_status", 0);
            s.addProperty("show_last_seen", 0);
            a.add("account_settings", s);
            accounts.put(id, a);
            tokens.put(id, r.s("token"));
            return a;
        });
        routes.put(U + "user/update_login_for_old_verizon", r -> {
            JsonObject a = accounts.get(r.i("id_u"));
            if (a == null || !str(a, "cookies").equals(r.s("tocki"))) {
                JsonObject no = new JsonObject();
                no.addProperty("success", false);
                return no;
            }
            tokens.put(r.i("id_u"), r.s("token"));
            return a;
        });
        routes.put(U + "user/setting_update_chat_status", r -> {
            settings(r).addProperty("chat_allow_status", r.i("status"));
            return ok(r.i("status"));
        });
        routes.put(U + "user/update_user_settings_comment_status", r -> {
            settings(r).addProperty("comment_allow_status", r.i("status"));
            return ok(r.i("status"));
        });
        routes.put(U + "user/update_user_settings_last_seen_status", r -> {
            settings(r).addProperty("show_last_seen", r.i("status"));
            return ok(r.i("status"));
        });
        routes.put(U + "user/edit_profile", r -> {
            r.me.addProperty("n", r.s("title"));
            r.me.addProperty("info", r.s("info"));
            r.me.addProperty("p_p", image(r, r.s("photo"), str(r.me, "p_p")));
            r.me.addProperty("u_b_p", image(r, r.s("photob"), str(r.me, "u_b_p")));
            JsonObject c = comment(true, r.me(), str(r.me, "p_p"));
            c.addProperty("commento", str(r.me, "u_b_p"));
            return c;
        });
        Predicate<Req> free = r -> !r.s("user_name").isEmpty() && !r.s("user_name").matches(".*\\s.*")
                && accounts.values().stream().noneMatch(a -> a != r.me && str(a, "u_n").equalsIgnoreCase(r.s("user_name")));
        routes.put(U + "user/search_uuid", r -> free.test(r) ? comment(true, 0, "available") : refused("taken"));
        routes.put(U + "user/update_uuid", r -> {
            r.p.put("user_name", r.s("qq"));
            if (!free.test(r)) {
                JsonObject no = refused("taken");
                no.addProperty("commento", "taken");
                return no;
            }
            r.me.addProperty("u_n", r.s("qq"));
            JsonObject c = comment(true, r.me(), r.s("qq"));
            c.addProperty("commento", "saved");
            return c;
        });
        routes.put(U + "user/get_user_by_user", r -> {
            int id = r.i("id_u_he");
            if (id <= 0) {
                id = accounts.values().stream().filter(a -> str(a, "u_n").equalsIgnoreCase(r.s("user_name").replaceFirst("^@", "")))
                        .map(a -> num(a, "idu")).findFirst().orElse(-1);
            }
            JsonObject a = accounts.get(id), u = new JsonObject();
            if (a == null || blocked(r.me(), id)) {
                return u;
            }
            int he = id;
            u.addProperty("u_id", id);
            u.addProperty("a", str(a, "n"));
            u.addProperty("b", str(a, "info"));
            u.addProperty("g", str(a, "p_p"));
            u.addProperty("h", str(a, "u_b_p"));
            u.addProperty("i", followers(id).size());
            u.addProperty("j", following(id).size());
            u.addProperty("t", str(a, "u_n"));
            u.addProperty("fr", follows.contains(r.me() + ">" + id) ? 1 : 0);
            r.p.put("limit", r.s("idn"));
            u.add("all", posts(r, p -> num(p, "c") == he));
            return u;
        });
        routes.put(U + "user/get_user_follow", r -> {
            List<Integer> ids = r.i("type") == 0 ? following(r.i("id_u_he")) : followers(r.i("id_u_he"));
            return arr(ids.stream().skip(r.i("limit")).limit(PAGE).map(u -> user(u, r.me())).collect(Collectors.toList()));
        });
        routes.put(U + "user/getmyblock", r -> arr(accounts.keySet().stream()
                .filter(u -> blocks.contains(r.me() + ">" + u)).map(this::summary).collect(Collectors.toList())));
        Function<Req, List<Integer>> search = r -> accounts.values().stream()
                .filter(a -> (str(a, "n") + " " + str(a, "u_n")).toLowerCase().contains(r.s("qq").toLowerCase().replace("@", "")))
                .map(a -> num(a, "idu")).filter(u -> !blocked(r.me(), u)).collect(Collectors.toList());
        // get_user_by_name and get_chattitle take a page number, the other lists an offset.
        routes.put(U + "user/get_user_by_name", r -> arr(search.apply(r).stream().skip(r.i("limit") * PAGE).limit(PAGE)
                .map(u -> user(u, r.me())).collect(Collectors.toList())));
        routes.put(U + "user/get_tag", r -> arr(search.apply(r).stream().skip(r.i("limit")).limit(PAGE)
                .map(u -> user(u, r.me())).collect(Collectors.toList())));
        routes.put(U + "user/update_token", r -> {
            tokens.put(r.me(), r.s("token"));
            for (String id : r.s("id_u_array").split("[^0-9]+")) {
                if (!id.isEmpty()) {
                    tokens.put(Integer.parseInt(id), r.s("token"));
                }
            }
            return ok(r.me());
        });
        routes.put(U + "user/log_out", r -> {
            tokens.remove(r.me());
            return ok(r.me());
        });
        routes.put(U + "user/delete_my_account", r -> {
            int me = r.me();
            accounts.remove(me);
            posts.values().removeIf(p -> num(p, "c") == me);
            comments.values().removeIf(c -> num(c, "c") == me);
            stories.values().removeIf(s -> num(s, "id_u") == me);
            follows.removeIf(f -> f.startsWith(me + ">") || f.endsWith(">" + me));
            notifications.remove(me);
            return ok(me);
        });
        routes.put("messagesuser/include_27send_error", r -> {
            errors.add(new Gson().toJsonTree(r.p).getAsJsonObject());
            return ok(errors.size());
        });

        // Posts, comments, reactions, favourites.
        routes.put(U + "messages/add_post", r -> {
            JsonObject p = new JsonObject();
            int id = ++seq;
            String image = r.files.values().stream().findFirst().orElse("");
            p.addProperty("a", id);
            p.addProperty("c", r.me());
            p.addProperty("d", r.s("messages"));
            p.addProperty("e", image.isEmpty() ? 0 : 1);
            p.addProperty("g", image);
            p.addProperty("h", System.currentTimeMillis());
            p.addProperty("q", r.s("tag"));
            posts.put(id, p);
            mentions(r, 7, id, r.s("messages"));
            return ok(id);
        });
        routes.put(U + "messages/delete_messages", r -> {
            JsonObject p = posts.get(r.i("idm"));
            if (p == null || num(p, "c") != r.me()) {
                return refused("not approved");
            }
            posts.remove(r.i("idm"));
            return ok(r.i("idm"));
        });
        routes.put(U + "messages/get_post_public_more", r -> posts(r, p -> true));
        routes.put(U + "messages/get_messages_follow", r ->
                posts(r, p -> num(p, "c") == r.me() || follows.contains(r.me() + ">" + num(p, "c"))));
        // Here limit is how many of the owner's posts the profile already lists: the page after them follows.
        routes.put(U + "messages/get_messages_by_user_more", r -> arr(posts.values().stream()
                .filter(p -> num(p, "c") == r.i("id_u_he") && !blocked(r.me == null ? -1 : r.me(), num(p, "c")))
                .sorted(Comparator.comparingInt((JsonObject p) -> num(p, "a")).reversed()).skip(r.i("limit")).limit(PAGE)
                .map(p -> post(p, r.me == null ? -1 : r.me())).collect(Collectors.toList())));
        routes.put(U + "messages/get_messages_fevert", r -> posts(r, p -> favourites.contains(r.me() + ":" + num(p, "a"))));
        routes.put(U + "messages/get_post_by_hashtag", r -> {
            String tag = r.s("tags").replace("#", "");
            return posts(r, p -> (str(p, "q") + " " + str(p, "d")).contains("#" + tag) || str(p, "q").contains(tag));
        });
        routes.put(U + "messages/add_remove_favorite", r -> {
            String k = r.me() + ":" + r.i("idm");
            boolean on = favourites.add(k);
            if (!on) {
                favourites.remove(k);
            }
            return comment(true, on ? 1 : 0, on ? "1" : "0");
        });
        routes.put(U + "messages/get_full_messages_notify", r -> {
            JsonObject p = posts.get(r.i("idm")), o = new JsonObject();
            if (p != null) {
                o.add("post", post(p, r.me()));
                o.add("commnd", comments(r.i("idm"), 0));
            }
            return o;
        });
        routes.put(U + "interaction/add_remove_like", r -> {
            Map<Integer, Integer> l = likes.computeIfAbsent(r.i("idm"), k -> new HashMap<>());
            // add_remove: a second tap clears the reaction, whatever code it carries.
            if (r.i("id_like") == 0 || l.containsKey(r.me())) {
                l.remove(r.me());
            } else {
                l.put(r.me(), r.i("id_like"));
                notify(r.i("id_u_he"), r.me(), 1, r.i("idm"), "");
            }
            return comment(true, l.size(), String.valueOf(l.size()));
        });
        routes.put(U + "interaction/get_how_like_with_post", r -> arr(likes.getOrDefault(r.i("idm"), Map.of()).keySet()
                .stream().skip(r.i("limit")).limit(PAGE).map(u -> user(u, r.me())).collect(Collectors.toList())));
        routes.put(U + "comment/add_comment_array", r -> {
            JsonObject p = posts.get(r.i("idm"));
            if (p == null) {
                return refused("not found");
            }
            JsonObject owner = accounts.get(num(p, "c"));
            if (blocked(r.me(), num(p, "c")) || owner != null && num(p, "c") != r.me()
                    && !allows(owner, "comment_allow_status", r.me(), num(p, "c"))) {
                return refused("not approved");
            }
            JsonObject c = new JsonObject();
            c.addProperty("a", ++seq);
            c.addProperty("b", r.s("comment"));
            c.addProperty("c", r.me());
            c.addProperty("d", str(r.me, "n"));
            c.addProperty("f", str(r.me, "p_p"));
            c.addProperty("g", System.currentTimeMillis());
            c.addProperty("h", r.i("idm"));
            c.addProperty("i", num(p, "c"));
            c.addProperty("u_n", str(r.me, "u_n"));
            c.addProperty("u_s", 1);
            comments.put(num(c, "a"), c);
            notify(num(p, "c"), r.me(), 2, r.i("idm"), r.s("comment"));
            mentions(r, 4, r.i("idm"), r.s("comment"));
            return comment(true, num(c, "a"), r.s("comment"));
        });
        routes.put(U + "comment/get_comment", r -> comments(r.i("idm"), r.i("limit")));
        routes.put(U + "comment/delete_comment", r -> {
            JsonObject c = comments.get(r.i("idc"));
            if (c == null || num(c, "c") != r.me() && num(c, "i") != r.me()) {
                return refused("not approved");
            }
            comments.remove(r.i("idc"));
            return ok(r.i("idc"));
        });

        // Follows, blocks, reports, contact.
        routes.put(U + "followers/addflwo", r -> {
            String k = r.me() + ">" + r.i("id_u_he");
            if (blocked(r.me(), r.i("id_u_he")) || !accounts.containsKey(r.i("id_u_he"))) {
                return refused("not approved");
            }
            boolean on = follows.add(k);
            if (!on) {
                follows.remove(k);
            } else {
                notify(r.i("id_u_he"), r.me(), 3, r.me(), "");
            }
            return comment(true, on ? 1 : 0, on ? "1" : "0");
        });
        routes.put(U + "block/add_block", r -> {
            blocks.add(r.me() + ">" + r.i("id_u_he"));
            follows.remove(r.me() + ">" + r.i("id_u_he"));
            follows.remove(r.i("id_u_he") + ">" + r.me());
            return ok(r.i("id_u_he"));
        });
        routes.put(U + "block/remove_block", r -> {
            blocks.remove(r.me() + ">" + r.i("id_u_he"));
            return ok(r.i("id_u_he"));
        });
        routes.put(U + "report/addreport", r -> {
            JsonObject o = new Gson().toJsonTree(r.p).getAsJsonObject();
            o.addProperty("from", r.me());
            reports.add(o);
            return ok(reports.size());
        });
        routes.put(U + "report/get_report_result", r -> {
            JsonObject m = new JsonObject();
            m.addProperty("d", r.s("id_report"));
            m.addProperty("ff", reports.size() >= r.i("id_report") ? "report received" : "no such report");
            m.addProperty("g", System.currentTimeMillis());
            m.addProperty("h", 1);
            return m;
        });
        routes.put(U + "contact_us/add_contact", r -> {
            if (r.s("title").isBlank() || r.s("description").isBlank()) {
                return refused("empty");
            }
            JsonObject o = new Gson().toJsonTree(r.p).getAsJsonObject();
            o.addProperty("from", r.me());
            contacts.add(o);
            return comment(true, contacts.size(), "sent");
        });

        // Notifications.
        routes.put(U + "notification/get_notification", r -> {
            List<JsonObject> l = new ArrayList<>(notifications.getOrDefault(r.me(), List.of()));
            l.sort(Comparator.comparingInt((JsonObject o) -> num(o, "n")).reversed());
            return arr(l.stream().skip(r.i("limit")).limit(PAGE).collect(Collectors.toList()));
        });
        routes.put(U + "notification/clear_all_notification", r -> {
            notifications.remove(r.me());
            return ok(r.me());
        });

        // Chats.
        routes.put(U + "chat/add_chat_if_not_exist", r -> {
            if (!mayChat(r.me(), r.i("id_u_he"))) {
                return refused("not approved");
            }
            JsonObject c = chatBetween(r.me(), r.i("id_u_he"), true);
            if (!r.s("messages").isEmpty()) {
                addChatRow(r, c, r.s("messages"), r.i("id_u_he"), 1, "", null);
            }
            return ok(num(c, "i"));
        });
        routes.put(U + "chat/add_chat", r -> {
            int to = r.i("id_u_received");
            if (!mayChat(r.me(), to)) {
                return refused("not approved");
            }
            JsonObject c = chats.containsKey(r.i("id_conversation")) ? chats.get(r.i("id_conversation"))
                    : chatBetween(r.me(), to, true);
            String file = r.files.values().stream().findFirst().orElse(null);
            JsonObject m = addChatRow(r, c, r.s("messages"), to, r.i("messages_type"), r.s("static_uuid"), file);
            JsonObject reply = comment(true, num(c, "i"), str(m, "d"));
            reply.addProperty("commento", file == null ? "" : file);
            return reply;
        });
        routes.put(U + "chat/get_chat", r -> {
            JsonObject c = chats.get(r.i("id_conversation"));
            if (c == null) {
                c = chatBetween(r.me(), r.i("id_u_h"), false);
            }
            return c == null ? new JsonObject() : conversation(c, r.me(), true);
        });
        routes.put(U + "chat/get_chattitle", r -> {
            JsonObject a = accounts.get(r.i("idu"));
            if (a == null || !str(a, "cookies").equals(r.s("cook"))) {
                return new JsonArray();
            }
            List<JsonObject> l = chats.values().stream()
                    .filter(c -> num(c, "id_u_s") == r.i("idu") || num(c, "id_u_r") == r.i("idu"))
                    .map(c -> conversation(c, r.i("idu"), false)).collect(Collectors.toList());
            return arr(l.stream().skip(r.i("limit") * PAGE).limit(PAGE).collect(Collectors.toList()));
        });
        routes.put(U + "chat/change_chat_status", r -> {
            for (JsonObject m : chatRows) {
                if (str(m, "d").equals(r.s("id_chat")) && num(m, "i_a_r") == r.me()) {
                    m.addProperty("h", r.i("sending_status"));
                    return ok(r.i("sending_status"));
                }
            }
            return refused("not found");
        });
        routes.put(U + "chat/change_chat_all_status", r -> {
            int n = 0;
            for (JsonObject m : chatRows) {
                if (num(m, "c") == r.i("id_conversation") && num(m, "i_a_r") == r.me() && num(m, "h") < r.i("sending_status")) {
                    m.addProperty("h", r.i("sending_status"));
                    n++;
                }
            }
            return ok(n);
        });
        routes.put(U + "chat/chat_delete_one", r -> {
            for (JsonObject m : chatRows) {
                if (str(m, "d").equals(r.s("id_chat")) && num(m, "e") == r.me()) {
                    m.addProperty("hs", 1);
                    m.addProperty("ff", "");
                    return ok(0);
                }
            }
            return refused("not approved");
        });
        routes.put(U + "chat/chat_delete_all_chat", r -> {
            JsonObject c = chats.get(r.i("id_conversation"));
            if (c == null || num(c, "id_u_s") != r.me() && num(c, "id_u_r") != r.me()) {
                return refused("not approved");
            }
            chats.remove(r.i("id_conversation"));
            chatRows.removeIf(m -> num(m, "c") == r.i("id_conversation"));
            return ok(r.i("id_conversation"));
        });

        // Stories.
        routes.put(U + "store/send_store", r -> {
            JsonObject s = new JsonObject();
            int id = ++seq;
            s.addProperty("id_store", id);
            s.addProperty("id_u", r.me());
            s.addProperty("content_type", r.i("content_type"));
            s.addProperty("url", r.files.getOrDefault("file", r.files.values().stream().findFirst().orElse("")));
            s.addProperty("thumbnail", r.files.getOrDefault("thumbnail", ""));
            s.addProperty("duration", r.i("duration"));
            s.addProperty("privacy", r.i("share_privacy_type"));
            s.addProperty("time", System.currentTimeMillis());
            stories.put(id, s);
            return ok(id);
        });
        routes.put(U + "store/delete_store", r -> {
            JsonObject s = stories.get(r.i("id_store"));
            if (s == null || num(s, "id_u") != r.me()) {
                return refused("not approved");
            }
            stories.remove(r.i("id_store"));
            return ok(r.i("id_store"));
        });
        routes.put(U + "store/get_status_public", r -> storyGroups(r, u -> true, s -> num(s, "privacy") == 0));
        routes.put(U + "store/get_store", r ->
                storyGroups(r, u -> u == r.me() || follows.contains(r.me() + ">" + u), s -> true));
        routes.put(U + "store/get_store_for_user", r -> storyGroups(r, u -> u == r.i("id_u_he"), s -> true));
        routes.put(U + "store/get_store_notifi", r -> storyGroups(r, u -> true, s -> num(s, "id_store") == r.i("idm")));
        routes.put(U + "store/add_view_store", r -> {
            storyViews.computeIfAbsent(r.i("id_store"), k -> new HashSet<>()).add(r.me());
            return ok(storyViews.get(r.i("id_store")).size());
        });
        routes.put(U + "store/addlike_store", r -> {
            Map<Integer, Integer> l = storyLikes.computeIfAbsent(r.i("id_store"), k -> new HashMap<>());
            if (r.i("id_like_type") == 0 || l.containsKey(r.me())) {
                l.remove(r.me());
            } else {
                l.put(r.me(), r.i("id_like_type"));
                notify(r.i("id_u_he"), r.me(), 6, r.i("id_store"), "");
            }
            return ok(l.size());
        });
        routes.put(U + "store/add_comment", r -> {
            JsonObject s = stories.get(r.i("id_store"));
            if (s == null || blocked(r.me(), num(s, "id_u"))) {
                return refused("not approved");
            }
            JsonObject c = new JsonObject();
            c.addProperty("a", r.me());
            c.addProperty("b", str(r.me, "n"));
            c.addProperty("u_n", str(r.me, "u_n"));
            c.addProperty("c", r.s("comment"));
            c.addProperty("d", ++seq);
            c.addProperty("h", System.currentTimeMillis());
            c.addProperty("e", str(r.me, "p_p"));
            c.addProperty("f", r.i("id_store"));
            storyComments.add(c);
            notify(num(s, "id_u"), r.me(), 5, r.i("id_store"), r.s("comment"));
            return ok(num(c, "d"));
        });
        routes.put(U + "store/get_comment_my", r -> {
            JsonObject s = stories.get(r.i("id_store"));
            if (s == null || num(s, "id_u") != r.me()) {
                return new JsonArray();
            }
            return page(storyComments.stream().filter(c -> num(c, "f") == r.i("id_store")).collect(Collectors.toList()),
                    "d", r.i("limit"));
        });
        routes.put(U + "store/deletecommnd", r -> {
            JsonObject s = stories.get(r.i("id_store"));
            boolean mine = s != null && num(s, "id_u") == r.me();
            boolean gone = storyComments.removeIf(c -> num(c, "d") == r.i("id_comment") && (mine || num(c, "a") == r.me()));
            return gone ? ok(r.i("id_comment")) : refused("not approved");
        });
    }

    /** The mention part is a JSON list of user ids; each one gets a mention notification of the type given. */
    void mentions(Req r, int type, int post, String text) {
        for (String u : r.s("mention").replaceAll("[^0-9,]", "").split(",")) {
            if (!u.isEmpty()) {
                notify(Integer.parseInt(u), r.me(), type, post, text);
            }
        }
    }

    JsonArray comments(int post, int limit) {
        return arr(comments.values().stream().filter(c -> num(c, "h") == post)
                .skip(limit).limit(PAGE).collect(Collectors.toList()));
    }
}
