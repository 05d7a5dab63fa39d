/*
 * Shows a web page in a JavaScript-enabled WebView. With no url extra it loads the privacy policy
 * page; otherwise it POSTs report data to a result page named by that extra. The form body carries
 * two URL-encoded JSON values. One is the user info, taken from a ChatMessage or UserInfo extra or
 * else the literal null; the other is the profile settings.
 */
package prisavan.msgatiplus;

import notifications.UserInfo;

import com.google.gson.Gson;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.ChatMessage;
import app.network.ApiClient;

public class Privacypolicy extends Base_Actvity {
    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        String str2;
        super.onCreate(bundle);
        setContentView(R.layout.privacypolicy);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Gson jsonEncoder = new Gson();
        String stringExtra = getIntent().getStringExtra("url");
        // Without a url extra, no report data is gathered or sent.
        if (stringExtra == null) {
            webView.loadUrl(ApiClient.baseUrl() + "messages/privacy_policy.html");
            return;
        }
        String profileJson = jsonEncoder.toJson(Account_Status.getProfile_settings(this));
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // A ChatMessage is reduced to sender id, user name and message id in a UserInfo before
        // serialization.
        if (serializableExtra instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) serializableExtra;
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(String.valueOf(chatMessage.getSenderId()));
            userInfo.setName(chatMessage.getUserName());
            userInfo.setMessageId(String.valueOf(chatMessage.getMessageId()));
            str = jsonEncoder.toJson(userInfo);
        } else {
            Serializable serializableExtra2 = getIntent().getSerializableExtra("data");
            if (serializableExtra2 instanceof UserInfo) {
                str = jsonEncoder.toJson((UserInfo) serializableExtra2);
            } else {
                // The data field is always present, carrying the text null when there is no usable
                // extra.
                str = "null";
            }
        }
        try {
            // Encoding keeps JSON characters intact in the form body, for example {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            str = URLEncoder.encode(str, "UTF-8");
            profileJson = URLEncoder.encode(profileJson, "UTF-8");
            str2 = "data=" + str + "&id=" + profileJson;
        } catch (UnsupportedEncodingException _e) {
            // UTF-8 is a required charset, so this is only an unchecked rethrow.
            throw new RuntimeException(_e);
        }
        // The url extra is appended to the path unchanged. The body bytes use the default charset,
        // which is fine because the encoded text is ASCII.
        webView.postUrl(ApiClient.baseUrl() + "messagesuser/report_result/result_".concat(stringExtra), str2.getBytes());
    }
}
