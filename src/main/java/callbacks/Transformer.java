/*
 * Declares a BaseFunction whose transform() maps one Object value to another Object.
 */
package callbacks;

import functions.BaseFunction;

public interface Transformer extends BaseFunction {
    Object transform(Object value);
}
