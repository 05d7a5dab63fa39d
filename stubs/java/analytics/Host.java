// Stand-in for the analytics host.
package analytics;

public class Host {
    public Object hub = new Hub();
}
