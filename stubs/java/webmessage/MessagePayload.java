// Stand-in for androidx.webkit.WebMessageCompat's payload (obfuscated): type 0 string, 1 array buffer.
package webmessage;

public class MessagePayload {
    public String data;
    public int type;

    public MessagePayload() {
    }

    public MessagePayload(String data) {
        this.data = data;
    }
}
