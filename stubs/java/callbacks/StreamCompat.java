// Stand-in for the desugared java.util.stream helpers the decompiled code calls.
package callbacks;

import java.util.OptionalInt;
import java.util.stream.IntStream;

public final class StreamCompat {
    public static IntStream range(int end) {
        return IntStream.range(0, end);
    }

    public static int orElseMinusOne(OptionalInt value) {
        return value.orElse(-1);
    }
}
