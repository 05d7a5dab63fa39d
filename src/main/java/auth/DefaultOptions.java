/*
 * A stateless options value. Any two DefaultOptions instances are equal, because equals compares
 * only null constants once the type matches, and every instance has the same hash code.
 */
package auth;

import java.util.Arrays;

import apioptions.ApiOptionsMarker;
import common.Preconditions;

public final class DefaultOptions implements ApiOptionsMarker {
    /**
     * A shared instance. Any other DefaultOptions is interchangeable with it.
     */
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DefaultOptions)) return false;
        // All optional fields of this options type are always unset.
        return Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null)
                && Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash code comes only from this constant array, so it is the same for every instance.
        Object[] values = {false, false, null, false, false, null, null, null, null};
        return Arrays.hashCode(values);
    }
}
