package popup;

/** A popup that runs a request while it is shown; DismissListener kind 0 cancels the pending one. */
public class PopupController {
    // The pending retrofit2.Call, or null.
    public Object pending;
}
