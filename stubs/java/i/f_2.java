// Stand-in for appcompat's AlertController (obfuscated i.f_2) merged into the app's ClickHandler (kind 19): the
// three buttons with their click messages, the dialog and the handler that dismisses it.
package i;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class f_2 {
    public Object b;
    public View j;
    public View n;
    public View r;
    public Message l;
    public Message p;
    public Message t;
    public Handler I;
}
