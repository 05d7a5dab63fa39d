/*
 * Declares a Retrofit interface of HTTP POST endpoints for posts, comments, likes, stories, chats,
 * notifications, blocks, follows and account settings. Each method only describes a request;
 * Retrofit generates the implementation and resolves each relative path against the base URL of
 * the Retrofit instance that creates it. The multipart methods all send the caller's
 * Account_Status as the part named id, plus parts for identifiers and limits. The eight
 * form-encoded methods send no Account_Status and pass their values as separate fields. Every
 * method returns a Call to execute or enqueue, except one coroutine variant of sendStore, and many
 * action endpoints reply with a Comment.
 */
package app.chat.api;

import java.util.List;

import category.CategoryResponse;
import kotlin.coroutines.Continuation;
import mention.MentionModel;
import app.messages.WorkRecord;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.ChatMessage;
import prisavan.msgatiplus.User_Section.Models.Notification2;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Models.PostResponse;
import prisavan.msgatiplus.User_Section.Models.UserDetail;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.User_Section.Models.UserProfile;
import prisavan.msgatiplus.User_Section.Models.UserSummary;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import stories.StoryGroup;

public interface ChatService {
    /**
     * Values that are not RequestBody, such as Account_Status and the int status, are turned into
     * part bodies by the converter registered on the Retrofit instance. The wire format of id
     * therefore depends on that converter, for this and every other multipart method.
     */
    @POST("messagesuser/include_27/user/setting_update_chat_status")
    @Multipart
    Call<Comment> updateChatStatusSetting(
            @Part("id") Account_Status accountStatus,
            @Part("status") int status
    );

    /**
     * Form-encoded: Retrofit URL-encodes each field into the request body. Because all five values
     * are sent as fields, this request carries no id part.
     */
    @POST("messages/include_21/get_messages_by_caty_by_last_idm")
    @FormUrlEncoded
    Call<List<WorkRecord>> getMessagesByCategoryAndLastId(
            @Field("idm_last") int idmLast,
            @Field("token") String token,
            @Field("id_caty") int idCaty,
            @Field("pack") String pack,
            @Field("sdk") int sdk
    );

    /**
     * All three extra parts are primitive ints and can never be null, so every part is always
     * sent. Retrofit drops only null parameters.
     */
    @POST("messagesuser/include_27/interaction/add_remove_like")
    @Multipart
    Call<Comment> toggleLike(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm,
            @Part("id_like") int idLike,
            @Part("id_u_he") int idUHe
    );

    @POST("messagesuser/include_27/messages/get_full_messages_notify")
    @Multipart
    Call<PostResponse> getFullMessagesNotify(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm,
            @Part("limit") int limit,
            @Part("idn") int idn
    );

    /**
     * Unlike most identifiers in this interface, these are String parts, so their text form is
     * whatever the caller passes. A null String is left out of the request.
     */
    @POST("messagesuser/include_27/report/get_report_result")
    @Multipart
    Call<Chat_Models> getReportResult(
            @Part("id") Account_Status accountStatus,
            @Part("id_n") String idN,
            @Part("id_report") String idReport,
            @Part("type_in_support") String typeInSupport
    );

    /**
     * Returns StoryGroup items, the same element type as getStore, getStoreForUser and
     * getStoreNotifications.
     */
    @POST("messagesuser/include_27/store/get_status_public")
    @Multipart
    Call<List<StoryGroup>> getPublicStatuses(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/store/deletecommnd")
    @Multipart
    Call<Comment> deleteStoreComment(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore,
            @Part("id_comment") int idComment,
            @Part("id_u_comment") int idUComment
    );

    /**
     * All four profile values are String parts, and Retrofit skips any that are null. A caller can
     * therefore leave a field out of the request by passing null instead of an empty string.
     */
    @POST("messagesuser/include_27/user/edit_profile")
    @Multipart
    Call<Comment> editProfile(
            @Part("id") Account_Status accountStatus,
            @Part("title") String title,
            @Part("info") String info,
            @Part("photo") String photo,
            @Part("photob") String photoB
    );

    /**
     * Sends the same id_u_he part as removeBlock; only the path differs between the two.
     */
    @POST("messagesuser/include_27/block/add_block")
    @Multipart
    Call<Comment> addBlock(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe
    );

    /**
     * Sends both a numeric id_u_he and a user_name String, and parses the reply as a single
     * UserProfile rather than a list.
     */
    @POST("messagesuser/include_27/user/get_user_by_user")
    @Multipart
    Call<UserProfile> getUserByUser(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe,
            @Part("limit") int limit,
            @Part("idn") int idn,
            @Part("user_name") String userName
    );

    @POST("messagesuser/include_27/chat/add_chat_if_not_exist")
    @Multipart
    Call<Comment> addChatIfNotExist(
            @Part("id") Account_Status accountStatus,
            @Part("messages") String message,
            @Part("id_u_he") int idUHe
    );

    @POST("messagesuser/include_27/notification/get_notification")
    @Multipart
    Call<List<ChatMessage>> getNotifications(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/user/search_uuid")
    @Multipart
    Call<Comment> searchUuid(
            @Part("id") Account_Status accountStatus,
            @Part("user_name") String userName
    );

    /**
     * The q and pas fields are also sent by getCategoryNewChatHistory and
     * getMessagesByLastIdAllCategories, each alongside pack and sdk.
     */
    @POST("messages/include_21/get_messg_m_vid_abrag_rofr")
    @FormUrlEncoded
    Call<List<WorkRecord>> getMessagesByVideo(
            @Field("q") int q,
            @Field("pas") String pas,
            @Field("token") String token,
            @Field("id_caty") int idCaty,
            @Field("pack") String pack,
            @Field("sdk") int sdk
    );

    /**
     * Returns a single Chat_Conversation, while getChatTitles parses its reply as a list of the
     * same type.
     */
    @POST("messagesuser/include_27/chat/get_chat")
    @Multipart
    Call<Chat_Conversation> getChat(
            @Part("id") Account_Status accountStatus,
            @Part("id_conversation") int idConversation,
            @Part("limit") int limit,
            @Part("id_u_h") int idUh,
            @Part("token") String token
    );

    @POST("messagesuser/include_27/store/add_view_store")
    @Multipart
    Call<Comment> addStoreView(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore
    );

    /**
     * error is a RequestBody, so Retrofit sends it unchanged with whatever media type the caller
     * gave it, instead of passing it through the converter.
     */
    @POST("messagesuser/include_27send_error")
    @Multipart
    Call<Comment> sendError(
            @Part("id") Account_Status accountStatus,
            @Part("error") RequestBody error
    );

    @POST("messagesuser/include_27/store/get_store_for_user")
    @Multipart
    Call<List<StoryGroup>> getStoreForUser(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe
    );

    @POST("messagesuser/include_27/user/get_user_follow")
    @Multipart
    Call<List<UserDetail>> getUserFollow(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe,
            @Part("limit") int limit,
            @Part("type") int type
    );

    /**
     * Every part except id is a prebuilt RequestBody, so the caller sets each part's text and
     * media type, including how the mention value is encoded. Only id goes through the converter.
     */
    @POST("messagesuser/include_27/comment/add_comment_array")
    @Multipart
    Call<Comment> addCommentArray(
            @Part("id") Account_Status accountStatus,
            @Part("idm") RequestBody idm,
            @Part("comment") RequestBody comment,
            @Part("id_u_he") RequestBody idUHe,
            @Part("mention") RequestBody mention
    );

    @POST("messagesuser/include_27/user/getmyblock")
    @Multipart
    Call<List<UserSummary>> getBlockedUsers(
            @Part("id") Account_Status accountStatus
    );

    @POST("messagesuser/include_27/comment/delete_comment")
    @Multipart
    Call<Comment> deleteComment(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm,
            @Part("idc") int idc,
            @Part("iduc") int iduc,
            @Part("id_u_post") int idUPost
    );

    @POST("messagesuser/include_27/notification/clear_all_notification")
    @Multipart
    Call<Comment> clearAllNotifications(
            @Part("id") Account_Status accountStatus
    );

    /**
     * Unlike changeChatStatus, this sends no id_chat and no token, only the conversation, the
     * status value and the receiver.
     */
    @POST("messagesuser/include_27/chat/change_chat_all_status")
    @Multipart
    Call<Comment> changeAllChatStatus(
            @Part("id") Account_Status accountStatus,
            @Part("id_conversation") int idConversation,
            @Part("sending_status") int sendingStatus,
            @Part("id_u_received") int idUReceived
    );

    /**
     * Declares exactly the same parts, in the same order, as deleteChat: conversation, sending
     * status, chat id, receiver, token. Only the path differs.
     */
    @POST("messagesuser/include_27/chat/change_chat_status")
    @Multipart
    Call<Comment> changeChatStatus(
            @Part("id") Account_Status accountStatus,
            @Part("id_conversation") int idConversation,
            @Part("sending_status") int sendingStatus,
            @Part("id_chat") String idChat,
            @Part("id_u_received") int idUReceived,
            @Part("token") String token
    );

    @POST("messagesuser/include_27/contact_us/add_contact")
    @Multipart
    Call<Comment> addContact(
            @Part("id") Account_Status accountStatus,
            @Part("title") String title,
            @Part("description") String description
    );

    @POST("messagesuser/include_27/interaction/get_how_like_with_post")
    @Multipart
    Call<List<UserDetail>> getPostLikers(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit,
            @Part("idm") int idm
    );

    @POST("messagesuser/include_27/store/get_store")
    @Multipart
    Call<List<StoryGroup>> getStore(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/store/get_store_notifi")
    @Multipart
    Call<List<StoryGroup>> getStoreNotifications(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm,
            @Part("idn") int idn
    );

    /**
     * id_chat and token are Strings and are omitted when null; the three int parts are always
     * sent.
     */
    @POST("messagesuser/include_27/chat/chat_delete_one")
    @Multipart
    Call<Comment> deleteChat(
            @Part("id") Account_Status accountStatus,
            @Part("id_conversation") int idConversation,
            @Part("sending_status") int sendingStatus,
            @Part("id_chat") String idChat,
            @Part("id_u_received") int idUReceived,
            @Part("token") String token
    );

    @POST("messagesuser/include_27/messages/get_messages_by_user_more")
    @Multipart
    Call<List<Post>> getMessagesByUserMore(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe,
            @Part("limit") int limit
    );

    /**
     * Form-encoded with cook, messg and pack. It is the only form endpoint here without an sdk
     * field.
     */
    @POST("messages/include_20/problem")
    @FormUrlEncoded
    Call<Comment> reportProblem(
            @Field("cook") String cook,
            @Field("messg") String messg,
            @Field("pack") String pack
    );

    @POST("messagesuser/include_27/messages/get_messages_fevert")
    @Multipart
    Call<List<Post>> getFavoriteMessages(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/block/remove_block")
    @Multipart
    Call<Comment> removeBlock(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe
    );

    @POST("messagesuser/include_27/store/add_comment")
    @Multipart
    Call<Comment> addStoreComment(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore,
            @Part("comment") String comment,
            @Part("id_u_he") int idUHe
    );

    /**
     * Returns Account_Status, the type that every multipart method in this interface takes as its
     * id part.
     */
    @POST("messagesuser/include_27/user/update_login_for_old_verizon")
    @FormUrlEncoded
    Call<Account_Status> updateLoginForOldVerizon(
            @Field("id_u") int idU,
            @Field("verizon") String verizon,
            @Field("tocki") String tocki,
            @Field("sdk") int sdk,
            @Field("token") String token,
            @Field("language") String language
    );

    @POST("messagesuser/include_27/user/update_uuid")
    @Multipart
    Call<Comment> updateUuid(
            @Part("id") Account_Status accountStatus,
            @Part("qq") String qq
    );

    /**
     * image is a MultipartBody.Part with no name in its annotation, as Retrofit requires: the part
     * carries its own form-data name and file name. Retrofit skips a null image, so the request
     * then has no file part. All other values are prebuilt RequestBody parts sent unchanged.
     */
    @POST("messagesuser/include_27/chat/add_chat")
    @Multipart
    Call<Comment> addChat(
            @Part("id") Account_Status accountStatus,
            @Part MultipartBody.Part image,
            @Part("id_conversation") RequestBody idConversation,
            @Part("messages") RequestBody messages,
            @Part("id_u_received") RequestBody idUReceived,
            @Part("is_replay") RequestBody isReplay,
            @Part("width") RequestBody width,
            @Part("height") RequestBody height,
            @Part("messages_type") RequestBody messagesType,
            @Part("static_uuid") RequestBody staticUuid,
            @Part("id_reply_id_u") RequestBody idReplyIdU
    );

    /**
     * Parses the reply as one CategoryResponse object rather than a list.
     */
    @POST("messages/include_21/get_caty_m_new_chat_h")
    @FormUrlEncoded
    Call<CategoryResponse> getCategoryNewChatHistory(
            @Field("q") int q,
            @Field("pas") String pas,
            @Field("pack") String pack,
            @Field("sdk") int sdk
    );

    /**
     * tok and tok_old are String fields and are dropped when null. status, lo, q and sdk are ints
     * and are always present in the form.
     */
    @POST("messages/include_21/get_messages_by_last_idm_all_caty")
    @FormUrlEncoded
    Call<List<WorkRecord>> getMessagesByLastIdAllCategories(
            @Field("q") int q,
            @Field("pas") String pas,
            @Field("tok") String tok,
            @Field("tok_old") String tokOld,
            @Field("status") int status,
            @Field("lo") int lo,
            @Field("pack") String pack,
            @Field("sdk") int sdk
    );

    /**
     * id_like_type is an int part, so it is always sent next to id_store and id_u_he.
     */
    @POST("messagesuser/include_27/store/addlike_store")
    @Multipart
    Call<Comment> addStoreLike(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore,
            @Part("id_like_type") int idLikeType,
            @Part("id_u_he") int idUHe
    );

    @POST("messagesuser/include_27/user/update_user_settings_comment_status")
    @Multipart
    Call<Comment> updateCommentSetting(
            @Part("id") Account_Status accountStatus,
            @Part("status") int status
    );

    @POST("messagesuser/include_27/messages/get_messages_follow")
    @Multipart
    Call<List<Post>> getFollowMessages(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit
    );

    /**
     * Parses the reply as Notification2 items rather than the Comment type used by
     * addStoreComment.
     */
    @POST("messagesuser/include_27/store/get_comment_my")
    @Multipart
    Call<List<Notification2>> getMyStoreComments(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore,
            @Part("limit") int limit
    );

    /**
     * status_type is a String part, unlike the int sending_status, so it is omitted when null.
     */
    @POST("messagesuser/include_27/chat/chat_delete_all_chat")
    @Multipart
    Call<Comment> deleteAllChats(
            @Part("id") Account_Status accountStatus,
            @Part("id_conversation") int idConversation,
            @Part("sending_status") int sendingStatus,
            @Part("status_type") String statusType,
            @Part("id_u_received") int idUReceived
    );

    /**
     * Also returns Account_Status. All fourteen values go as form fields, and any null String
     * field is left out rather than sent empty, while sdk is always sent.
     */
    @POST("messagesuser/include_27/user/add_user")
    @FormUrlEncoded
    Call<Account_Status> addUser(
            @Field("username") String username,
            @Field("email") String email,
            @Field("idemail") String idemail,
            @Field("imagpath") String imagpath,
            @Field("imagecode") String imagecode,
            @Field("namegoogle") String namegoogle,
            @Field("verizon") String verizon,
            @Field("phone_model") String phoneModel,
            @Field("tocki") String tocki,
            @Field("sdk") int sdk,
            @Field("token") String token,
            @Field("language") String language,
            @Field("uuid") String uuid,
            @Field("country_code") String countryCode
    );

    /**
     * file and thumbnail are unnamed MultipartBody.Part values that must carry their own form-data
     * names, and a null one is omitted. sendStoreCoroutine posts identical parts to the same path.
     * As a Retrofit suspend method with a trailing Continuation, it yields the Comment body
     * directly and throws HttpException on a non-2xx response instead of returning a Call.
     */
    @POST("messagesuser/include_27/store/send_store")
    @Multipart
    Call<Comment> sendStore(
            @Part("id") Account_Status accountStatus,
            @Part("content_type") int contentType,
            @Part MultipartBody.Part file,
            @Part("duration") int duration,
            @Part MultipartBody.Part thumbnail,
            @Part("share_privacy_type") int sharePrivacyType
    );

    // Suspending variant of sendStore for Kotlin coroutines.
    @POST("messagesuser/include_27/store/send_store")
    @Multipart
    Object sendStoreCoroutine(
            @Part("id") Account_Status accountStatus,
            @Part("content_type") int contentType,
            @Part MultipartBody.Part file,
            @Part("duration") int duration,
            @Part MultipartBody.Part thumbnail,
            @Part("share_privacy_type") int sharePrivacyType,
            Continuation<? super Comment> continuation
    );

    @POST("messagesuser/include_27/messages/add_remove_favorite")
    @Multipart
    Call<Comment> toggleFavorite(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm
    );

    /**
     * tags is a single String part, so any combining of several tags into one value happens before
     * this call.
     */
    @POST("messagesuser/include_27/messages/get_post_by_hashtag")
    @Multipart
    Call<List<Post>> getPostsByHashtag(
            @Part("id") Account_Status accountStatus,
            @Part("tags") String tags,
            @Part("limit") int limit
    );

    /**
     * Every part except id and image is a prebuilt RequestBody. image is an unnamed
     * MultipartBody.Part and is left out of the request when null.
     */
    @POST("messagesuser/include_27/messages/add_post")
    @Multipart
    Call<Comment> addPost(
            @Part("id") Account_Status accountStatus,
            @Part("messages") RequestBody messages,
            @Part MultipartBody.Part image,
            @Part("is_image") RequestBody isImage,
            @Part("tag") RequestBody tag,
            @Part("mention") RequestBody mention
    );

    /**
     * id_u_array, token and an_id are prebuilt RequestBody parts, so any list formatting inside
     * id_u_array is done by the caller.
     */
    @POST("messagesuser/include_27/user/update_token")
    @Multipart
    Call<Comment> updateToken(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_array") RequestBody idUArray,
            @Part("token") RequestBody token,
            @Part("an_id") RequestBody anId
    );

    @POST("messagesuser/include_27/user/get_user_by_name")
    @Multipart
    Call<List<UserDetail>> getUsersByName(
            @Part("id") Account_Status accountStatus,
            @Part("qq") String qq,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/messages/delete_messages")
    @Multipart
    Call<Comment> deleteMessages(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm
    );

    /**
     * Parses the reply as UserInfo items, not Comment. Across this interface, Comment is the reply
     * type of the single-action endpoints.
     */
    @POST("messagesuser/include_27/comment/get_comment")
    @Multipart
    Call<List<UserInfo>> getComments(
            @Part("id") Account_Status accountStatus,
            @Part("idm") int idm,
            @Part("limit") int limit
    );

    @POST("messagesuser/include_27/user/delete_my_account")
    @Multipart
    Call<Comment> deleteAccount(
            @Part("id") Account_Status accountStatus
    );

    @POST("messagesuser/include_27/report/addreport")
    @Multipart
    Call<Comment> addReport(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe,
            @Part("id_id") int idId,
            @Part("report_type") String reportType
    );

    @POST("messagesuser/include_27/store/delete_store")
    @Multipart
    Call<Comment> deleteStore(
            @Part("id") Account_Status accountStatus,
            @Part("id_store") int idStore
    );

    @POST("messagesuser/include_27/user/update_user_settings_last_seen_status")
    @Multipart
    Call<Comment> updateLastSeenSetting(
            @Part("id") Account_Status accountStatus,
            @Part("status") int status
    );

    @POST("messagesuser/include_27/followers/addflwo")
    @Multipart
    Call<Comment> addFollower(
            @Part("id") Account_Status accountStatus,
            @Part("id_u_he") int idUHe
    );

    /**
     * Sends the same qq String part name as getUsersByName and updateUuid, but parses the reply as
     * MentionModel items.
     */
    @POST("messagesuser/include_27/user/get_tag")
    @Multipart
    Call<List<MentionModel>> getTags(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit,
            @Part("qq") String qq
    );

    /**
     * Form-encoded: it sends idu and pas as fields instead of an Account_Status part, and its int
     * fields caty, limit and sdk are always present.
     */
    @POST("messagesuser/include_27/chat/get_chattitle")
    @FormUrlEncoded
    Call<List<Chat_Conversation>> getChatTitles(
            @Field("idu") int idu,
            @Field("pas") String pas,
            @Field("cook") String cook,
            @Field("caty") int caty,
            @Field("limit") int limit,
            @Field("sdk") int sdk
    );

    /**
     * The token String part is omitted when null, while limit is always sent.
     */
    @POST("messagesuser/include_27/messages/get_post_public_more")
    @Multipart
    Call<List<Post>> getPublicPosts(
            @Part("id") Account_Status accountStatus,
            @Part("limit") int limit,
            @Part("token") String token
    );

    /**
     * token and android_id are String parts that Retrofit drops when null, so the request may
     * carry the id part alone.
     */
    @POST("messagesuser/include_27/user/log_out")
    @Multipart
    Call<Comment> logOut(
            @Part("id") Account_Status accountStatus,
            @Part("token") String token,
            @Part("android_id") String androidId
    );
}
