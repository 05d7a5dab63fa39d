// Stand-in for the analytics log channels.
package analytics;

public class Channels {
    public final MessageSink levelOne = new MessageSink();
    public final MessageSink levelTwo = new MessageSink();
    public final MessageSink levelTwoSensitive = new MessageSink();
    public final MessageSink levelTwoShort = new MessageSink();
    public final MessageSink levelDefault = new MessageSink();
    public final MessageSink levelFour = new MessageSink();
    public final MessageSink levelFive = new MessageSink();
    public final MessageSink levelFiveSensitive = new MessageSink();
    public final MessageSink levelFiveShort = new MessageSink();
}
