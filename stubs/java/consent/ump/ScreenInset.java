// Stand-in for a UMP screen inset.
package consent.ump;

public class ScreenInset {
    public Integer top;
    public Integer left;
    public Integer right;
    public Integer bottom;
}
