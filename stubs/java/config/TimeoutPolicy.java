// Stand-in for an ads SDK timeout policy.
package config;

public class TimeoutPolicy {
}
