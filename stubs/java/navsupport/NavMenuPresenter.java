// Stand-in for Material's NavigationMenuPresenter (renamed): the header container (J, also
// headerLayout), the menu's view, and the top-padding state the layout listener keeps.
package navsupport;

import android.view.View;
import android.widget.LinearLayout;

public class NavMenuPresenter {
    public final LinearLayout J, headerLayout;
    public final View menuView;
    public boolean atScreenTop = true;
    public int statusBarPadding;

    public NavMenuPresenter(LinearLayout header, View menuView) {
        this.J = this.headerLayout = header;
        this.menuView = menuView;
    }
}
