// Stand-in for a UMP provider of the request configuration.
package consent.ump;

public interface ConfigProvider {
    Object create();
}
