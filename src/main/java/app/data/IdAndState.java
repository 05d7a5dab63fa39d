/*
 * Pairs a string id with an int state; equality and hashing use both fields, and toString prints
 * the state's name.
 */
package app.data;

import common.Util;
import checks.Checks;
import storage.FileUtils;

public final class IdAndState {

    public String id;
    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IdAndState) {
                IdAndState idAndState = (IdAndState) obj;
                if (Checks.areEqual(this.id, idAndState.id) && this.state == idAndState.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying the id hash by 31 before adding the state term gives equal pairs equal
        // hashes, since equals also compares both fields.
        return (this.id.hashCode() * 31) + Util.ordinal(this.state);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + FileUtils.stateName(this.state) + ')';
    }
}
