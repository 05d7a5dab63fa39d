// Stand-in for the UMP request configuration.
package consent.ump;

public class ConsentConfig {
}
