// Stand-in for a dependency-injection factory (Play services internals).
package factory;

public interface HelperFactory {
    Object createRequestHelper();
}
