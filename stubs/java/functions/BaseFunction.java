// Stand-in for kotlin.Function, the marker of Kotlin function types.
package functions;

public interface BaseFunction {
}
