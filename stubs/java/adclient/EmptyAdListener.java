// Stand-in for an empty Mobile Ads load listener.
package adclient;

public class EmptyAdListener {
}
