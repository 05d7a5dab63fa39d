// Stand-in for a UMP value supplier.
package consent.ump;

public interface ValueSupplier {
    Object get();
}
