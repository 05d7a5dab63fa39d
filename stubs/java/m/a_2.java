// Stand-in for an appcompat action-mode close target (obfuscated m.a_2) merged into the app's ClickHandler
// (kind 21): a() finishes it.
package m;

public interface a_2 {
    void a();
}
