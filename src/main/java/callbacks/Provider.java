/*
 * Declares a BaseFunction that returns an Object from provide() without taking any input.
 */
package callbacks;

import functions.BaseFunction;

public interface Provider extends BaseFunction {
    Object provide();
}
