// Stand-in for a foreground handler (constructor parameter type only).
package foreground;

public class ForegroundHandler {
}
