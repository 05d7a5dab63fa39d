// Stand-in for kotlin.collections.AbstractCollection as its toString helper names it (only compared).
package collections;

public abstract class CollectionHolder {
}
