// Stand-in for a UMP composite dependency provider.
package modules;

public class CompositeProvider {
    public CompositeProvider(Object a, Object b, Object c, int kind, boolean flag) {}
}
