// Stand-in for Material's back-handling orchestrator (renamed): the back callback and the view it
// listens on, both unset until predictive back is wired (it never is here).
package backnav;

public class BackHandlerState {
    public Object backCallback;
    public Object backView;
}
