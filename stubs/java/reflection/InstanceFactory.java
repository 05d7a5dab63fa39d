// Stand-in for Gson's ObjectConstructor (unsafe allocation form).
package reflection;

public interface InstanceFactory {
    Object createInstance();
}
