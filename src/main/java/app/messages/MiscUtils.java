/*
 * Gathers unrelated helpers: overflow-safe long multiplication, binary GCD and division under a
 * RoundingMode, Drawable-to-ColorStateList conversion, a reflective emoji set lookup, adapters
 * between deferred jobs, continuations and futures, an object summary builder and an HTTP method
 * check. The static methods share no state, and no method here touches the static int fields,
 * which start at 0.
 */
package app.messages;

import callbacks.BiCallback;

import checks.NullChecks;

import continuations.ContinuationBase;

import deferred.CompletionCallback;
import deferred.FileUtils;

import dispatch.DispatchHelper;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.PendingFuture;

import helpers.ClipboardHelper;

import interception.InterceptHelper;

import jobs.DeferredJob;
import jobs.Resumable;

import units.UnitValue;

import work.GenerationalId;
import work.WorkSpecEntry;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c2_2;

import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class MiscUtils {
    public abstract void setTransformed(boolean transformed);

    public abstract void setSingleLine(boolean singleLine);

    public static int minLength = 0;
    public static int maxLength = 0;
    public static int timeoutMillis = 0;
    public static int bufferSize = 0;
    public static int defaultCapacity = 0;
    public static int retryCount = 0;
    public static int pageSize = 0;

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    /**
     * Uses the leading-zero counts of m, n and their complements to judge the product's size
     * without dividing; a sum above 65 means it surely fits in a long. Example: m = n = 2^31 gives
     * 32 + 32 + 0 + 0 = 64, so it multiplies and confirms result / m == n, returning 2^62. m = n =
     * 2^32 gives 62 and returns Long.MAX_VALUE.
     */
    public static long saturatedMultiply(long m, long n) {
        int leadingZerosM = Long.numberOfLeadingZeros(m);
        int leadingZerosN = Long.numberOfLeadingZeros(n);
        int leadingZerosNotM = Long.numberOfLeadingZeros(~m);
        int leadingZerosNotN = Long.numberOfLeadingZeros(~n);
        int totalLeadingZeros = leadingZerosM + leadingZerosN + leadingZerosNotM + leadingZerosNotN;

        if (totalLeadingZeros > 65) {
            return m * n;
        }

        // Long.MAX_VALUE when the signs agree, Long.MIN_VALUE otherwise
        long saturated = ((m ^ n) >>> 63) + Long.MAX_VALUE;

        // Below 64 the product is certainly too large. n == Long.MIN_VALUE with negative m is
        // singled out because for m = -1 both the product and result / m wrap to Long.MIN_VALUE,
        // which would pass the division check.
        if (!(totalLeadingZeros < 64 | (n == Long.MIN_VALUE & m < 0))) {
            long result = m * n;
            // m == 0 is tested first so the check never divides by zero.
            if (m == 0 || result / m == n) {
                return result;
            }
        }

        return saturated;
    }

    /**
     * Returns null for any other drawable, and for ColorStateListDrawable below API 29, where that
     * class does not exist.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * The reflective lookup lets this run where the class is absent. Any throwable, a null result
     * or any element that is not an int[] yields the immutable Collections.EMPTY_SET.
     */
    public static Set getEmojiConsistencySet() {
        Set set;
        try {
            Class orderedEmojisUtility = Class.forName("android.text.EmojiConsistency");
            Method method = orderedEmojisUtility.getMethod("getEmojiConsistencySet");
            set = (Set) method.invoke(null);
            if (set == null) {
                return Collections.EMPTY_SET;
            }
            for (Object obj : set) {
                if (!(obj instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
        } catch (Throwable ignored) {
            return Collections.EMPTY_SET;
        }
        return set;
    }

    public static void ensureHintVisible(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    public static GenerationalId toSizeRange(WorkSpecEntry spec) {
        NullChecks.checkNotNullParameter(spec, "<this>");
        return new GenerationalId(spec.id, spec.generation);
    }

    /**
     * The completer, its pending future and the returned future are linked before the callback is
     * registered, so the job receives a fully wired completer. The tag changes from
     * FileUtils.class to the descriptive string only after registration succeeds. If
     * invokeOnCompletion throws, the exception is set on the future's delegate and that future is
     * returned.
     */
    public static CompleterFuture toListenableFuture(DeferredJob job) {
        FutureCompleter completer = new FutureCompleter();
        completer.pending = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = FileUtils.class;
        try {
            job.invokeOnCompletion(false, true, new CompletionCallback(completer, job));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.delegate.setException(e);
            return future;
        }
        return future;
    }

    /**
     * Stein's binary GCD: strip the shared power of two, then repeatedly replace the larger odd
     * value by their difference with its factors of two removed. Example gcd(12, 18): odd parts 3
     * and 9, difference 6 becomes 3, both equal 3, and 3 << min(2, 1) = 6.
     */
    public static long gcd(long a, long b) {
        ClipboardHelper.checkNonNegative("a", a);
        ClipboardHelper.checkNonNegative("b", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(a);
        long oddA = a >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(b);
        long oddB = b >> numberOfTrailingZeros2;
        while (oddA != oddB) {
            long delta = oddA - oddB;
            // negativePart equals delta when delta is negative and 0 otherwise, so absDelta is
            // |delta| and nextB is min(oddA, oddB), all without branching.
            long negativePart = (delta >> 63) & delta;
            long absDelta = (delta - negativePart) - negativePart;
            long nextB = oddB + negativePart;
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
            oddB = nextB;
        }
        return oddA << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    /**
     * Appends the simple class name, '{' and the hex identity hash, for example Foo{1b6d3586.
     * Anonymous classes have an empty simple name, so the text after the last '.' of the binary
     * name, such as Outer$1, is used.
     */
    public static void appendObjectSummary(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
            return;
        }
        String simpleClassName = object.getClass().getSimpleName();
        if (simpleClassName.length() <= 0) {
            simpleClassName = object.getClass().getName();
            int lastDotIndex = simpleClassName.lastIndexOf(46);
            if (lastDotIndex > 0) {
                simpleClassName = simpleClassName.substring(lastDotIndex + 1);
            }
        }
        builder.append(simpleClassName);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(object)));
    }

    /**
     * / truncates toward zero, and a zero denominator throws ArithmeticException. Exact divisions
     * return before the switch, and sign is +1 or -1 for the sign of the true quotient. Example -7
     * / 2: quotient -3, remainder -1, sign -1, so FLOOR and UP give -4 while DOWN and CEILING give
     * -3.
     */
    public static long divideRounded(long numerator, long denominator, RoundingMode roundingMode) {
        Objects.requireNonNull(roundingMode);
        long quotient = numerator / denominator;
        long remainder = numerator - denominator * quotient;
        if (remainder == 0) {
            return quotient;
        }
        int sign = (int) ((numerator ^ denominator) >> 63) | 1;
        switch (roundingMode) {
            // Only reached with a nonzero remainder, so this case always throws.
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                return sign >= 0 ? quotient : quotient + sign;
            case UP:
                return quotient + sign;
            case CEILING:
                return sign <= 0 ? quotient : quotient + sign;
            case HALF_DOWN:
            case HALF_EVEN:
            case HALF_UP:
                // Compares |remainder| with |denominator| - |remainder|: a positive result means
                // more than half, and zero means an exact tie. With -7 / 2, 1 - 1 = 0 is a tie and
                // -3 is odd, so HALF_EVEN returns -4 and HALF_DOWN returns -3.
                long absoluteRemainder = Math.abs(remainder);
                long adjustedAbsoluteRemainder = absoluteRemainder - (Math.abs(denominator) - absoluteRemainder);
                if (adjustedAbsoluteRemainder == 0) {
                    return roundingMode == RoundingMode.HALF_UP
                        || (roundingMode == RoundingMode.HALF_EVEN && (quotient & 1) != 0)
                        ? quotient + sign
                        : quotient;
                }
                return adjustedAbsoluteRemainder > 0 ? quotient + sign : quotient;
            default:
                throw new AssertionError();
        }
    }

    /**
     * If creating, intercepting or resuming throws, completion is resumed with c2_2.c applied to
     * the throwable, and the throwable is rethrown so the caller sees it too.
     */
    public static void bridgeFuture(BiCallback block, Resumable receiver, Resumable completion) {
        try {
            DispatchHelper.resumeCancellableWith(InterceptHelper.intercepted(((ContinuationBase) block).create(completion, receiver)), UnitValue.INSTANCE);
        } catch (Throwable e) {
            completion.resumeWith(c2_2.c(e));
            throw e;
        }
    }

    /**
     * Matching is case-sensitive, so "get" returns true. A null method throws
     * NullPointerException.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
