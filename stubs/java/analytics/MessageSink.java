// Stand-in for an analytics log channel: drops messages.
package analytics;

public class MessageSink {
    public void log(Object arg, String message) {}

    public void log(Object a, Object b, String message) {}

    public void log(String message, Object a, Object b, Object c) {}

    public void log(String message) {}
}
