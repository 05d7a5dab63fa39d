// Stand-in for a Firebase component configuration value (only passed along).
package providers;

public class Config {
}
