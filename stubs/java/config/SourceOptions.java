// Stand-in for a library options value held by app.state.Options (only stored).
package config;

public class SourceOptions {
}
