// Stand-in for the UMP shared value source holder.
package consent.ump;

public final class ConsentHolder {
    public static ConsentSource source = new ConsentSource();
}
