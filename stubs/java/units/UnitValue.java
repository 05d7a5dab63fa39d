// Stand-in for Kotlin's Unit, as MiscUtils names it.
package units;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
