// Stand-in for the androidx.collection ArrayMap as MyFCMService names it: the data map of a push message.
package collection;

public class DataMap extends KeyValueMap {
}
