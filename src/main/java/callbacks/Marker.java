/*
 * Declares a BaseFunction subtype that adds no methods of its own.
 */
package callbacks;

import functions.BaseFunction;

public interface Marker extends BaseFunction {}
