// Stand-in for the Mobile Ads globals: a clock and an error reporter that drops reports.
package globals;

public class Globals {
    public static final Globals instance = new Globals();
    public final Object clock = new Object();
    public final Reporter errorReporter = new Reporter();

    public static class Reporter {
        public void report(String where, Throwable error) {}
    }
}
