// Stand-in for an ads SDK parameters factory.
package params;

public interface ParamsProvider {
    Object createParams();
}
