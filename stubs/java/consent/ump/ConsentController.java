// Stand-in for the UMP controller of an application.
package consent.ump;

import android.app.Application;

public class ConsentController {
    public final Application application;

    public ConsentController(Application application) {
        this.application = application;
    }
}
