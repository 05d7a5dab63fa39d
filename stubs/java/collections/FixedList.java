// Stand-in for Guava ImmutableList, as a plain list.
package collections;

import java.util.ArrayList;

public class FixedList extends ArrayList {
}
