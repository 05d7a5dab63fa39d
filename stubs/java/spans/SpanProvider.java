// Stand-in for the social text view library's span factory.
package spans;

public interface SpanProvider {
    Object get();
}
