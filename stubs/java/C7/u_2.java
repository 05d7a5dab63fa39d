// Stand-in for retrofit2.Invocation as the merged await code reads it: the service class (a) and
// the invoked method (c).
package C7;

import java.lang.reflect.Method;

public class u_2 {
    public Class a;
    public Method c;
}
