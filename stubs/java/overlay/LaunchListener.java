// Stand-in for the Mobile Ads overlay launch listener.
package overlay;

public interface LaunchListener {
}
