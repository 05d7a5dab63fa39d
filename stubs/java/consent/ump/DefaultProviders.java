// Stand-in for the UMP default dependency provider.
package consent.ump;

public enum DefaultProviders {
    INSTANCE
}
