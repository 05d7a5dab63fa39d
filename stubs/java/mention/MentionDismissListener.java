// Stand-in for the social text view library's OnChangedListener: told of the '#' or '@' word being
// typed (without its sign).
package mention;

public interface MentionDismissListener {
    void onQueryChanged(CharSequence query);
}
