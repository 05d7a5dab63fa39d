// Stand-in for a Play services request helper built from a component and an environment.
package helpers;

import deps.Component;
import platform.Environment;

public class RequestHelper {
    public RequestHelper(Component component, Environment environment) {
    }
}
