// Stand-in for a retrofit2.Converter: convert gives the converted value.
package http;

public interface QueryHandler {
    Object convert(Object value);
}
