// Stand-in for a UMP pair dependency provider.
package consent.ump;

public class PairProvider {
    public PairProvider(Object a, Object b, int kind) {}
}
