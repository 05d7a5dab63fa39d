// Stand-in for Material's NavigationMenuAdapter (obfuscated): f marks an update in progress,
// m(item) marks the checked item.
package k4;

public class i_2 {
    public boolean f;
    public n.m_2 checked;

    public void m(n.m_2 item) {
        checked = item;
    }
}
