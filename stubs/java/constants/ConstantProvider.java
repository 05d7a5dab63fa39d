// Stand-in for a UMP constant dependency provider.
package constants;

public class ConstantProvider {
    public ConstantProvider(int kind) {}
}
