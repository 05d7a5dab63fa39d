// Stand-in for androidx.appcompat.widget.Toolbar's expanded-action-view menu presenter (obfuscated): J is the
// expanded item, null while none is expanded.
package o;

public class X0_2 {
    public n.m_2 J;
}
