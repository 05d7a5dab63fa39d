// Stand-in for the Play services API client key.
package builders;

public class ApiClientBuilder {
    public ApiClientBuilder(int kind) {}
}
