/*
 * Value object pairing a preference key with an optional Long, compared field by field through
 * O5.h_2.a and printed as Preference(key=..., value=...).
 */
package app.data;

/**
 * 设置数据表
 */
public final class Preference {
  public final String key;
  public final Long value;

  public Preference(final String str, final Long l) {
    this.key = str;
    this.value = l;
  }

  @Override
  public final boolean equals(final java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Preference)) {
      return false;
    }
    final Preference preference = (Preference) other;
    return O5.h_2.a(this.key, preference.key) && O5.h_2.a(this.value,
        preference.value);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.key.hashCode();
    Long l = this.value;
    // A null value adds 0, so key "a" with no value hashes to 97 * 31 = 3007.
    return hashCode * 31 + (l == null ? 0 : l.hashCode());
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("Preference(key=");
    sb.append(this.key);
    sb.append(", value=");
    sb.append(this.value);
    sb.append(')');
    return sb.toString();
  }
}
