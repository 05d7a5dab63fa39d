// Stand-in for a value handed to a retrofit2 Converter (only cast to).
package query;

public class QueryRequest {
}
