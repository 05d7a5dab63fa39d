// Stand-in for Material's NavigationMenuPresenter (obfuscated): M its adapter, K the menu that
// performs an item's action (q), e() refreshes the menu view.
package k4;

public class q_2 {
    public i_2 M = new i_2();
    public Menu K = new Menu();

    public void e() {
    }

    public static class Menu {
        public boolean q(n.m_2 item, q_2 presenter, int flags) {
            return false;
        }
    }
}
