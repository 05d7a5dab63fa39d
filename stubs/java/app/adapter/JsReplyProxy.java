// Stand-in for androidx.webkit JavaScriptReplyProxy (only cast to).
package app.adapter;

public abstract class JsReplyProxy {
}
