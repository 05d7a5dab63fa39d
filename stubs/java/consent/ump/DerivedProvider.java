// Stand-in for a UMP derived dependency provider.
package consent.ump;

public class DerivedProvider {
    public DerivedProvider(Object base, int kind) {}
}
