// Stand-in for the UMP consent-information response.
package response;

import android.util.JsonReader;
import java.io.IOException;

public class ConsentResponse {
    public String rawBody;

    public static ConsentResponse parse(JsonReader reader) throws IOException {
        // Skips the whole JSON value, so every field of the returned response is left unset.
        reader.skipValue();
        return new ConsentResponse();
    }
}
