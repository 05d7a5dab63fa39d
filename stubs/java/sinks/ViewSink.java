// Stand-in for retrofit2.CallAdapter: responseType (getType) and adapt (wrap).
package sinks;

import java.lang.reflect.Type;

public interface ViewSink {
    Type getType();

    Object wrap(http.Emitter call);
}
