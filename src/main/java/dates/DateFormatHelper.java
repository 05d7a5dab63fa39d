package dates;

/**
 * Chat message ids: the UTC time in milliseconds (48 bits) followed by 10 random bytes, written as 26 Crockford
 * base-32 characters, so that ids sort by time and the time can be read back from an id.
 */
public final class DateFormatHelper {
    private static final String ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";

    public static String format(long timeMillis, byte[] random) {
        char[] id = new char[26];
        for (int i = 9; i >= 0; i--) {
            id[i] = ALPHABET.charAt((int) (timeMillis & 31));
            timeMillis >>>= 5;
        }
        long high = 0;
        long low = 0;
        for (int i = 0; i < 5; i++) {
            high = (high << 8) | (random[i] & 0xff);
            low = (low << 8) | (random[i + 5] & 0xff);
        }
        for (int i = 7; i >= 0; i--) {
            id[10 + i] = ALPHABET.charAt((int) (high & 31));
            high >>>= 5;
            id[18 + i] = ALPHABET.charAt((int) (low & 31));
            low >>>= 5;
        }
        return new String(id);
    }

    public static long parse(String id) {
        long time = 0;
        for (int i = 0; i < 10; i++) {
            time = (time << 5) | ALPHABET.indexOf(Character.toUpperCase(id.charAt(i)));
        }
        return time;
    }
}
