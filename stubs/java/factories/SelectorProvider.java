// Stand-in for a UMP selecting dependency provider.
package factories;

public class SelectorProvider {
    public SelectorProvider(int kind, Object base) {}
}
