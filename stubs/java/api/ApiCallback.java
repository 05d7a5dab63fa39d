// Stand-in for Retrofit's Converter (decodeJson = convert) and CallAdapter (getType =
// responseType, wrap = adapt) as one merged interface.
package api;

import java.lang.reflect.Type;

public interface ApiCallback {
    Object decodeJson(Object value);

    Type getType();

    Object wrap(Emitter call);
}
