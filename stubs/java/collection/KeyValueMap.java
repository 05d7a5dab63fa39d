// Stand-in for the androidx.collection ArrayMap as the push handlers name it: the data map of a push message.
package collection;

import java.util.HashMap;

public class KeyValueMap extends HashMap<String, String> {
}
