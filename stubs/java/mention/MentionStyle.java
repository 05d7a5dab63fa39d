// Stand-in for the social text view library's span style (colours, background, typeface, size).
package mention;

import android.content.res.ColorStateList;

public class MentionStyle {
    public Object background;
    public ColorStateList textColors;
    public Object spanStyle;
    public Object typeface;
    public ColorStateList colors;
    public Object textSize;
}
