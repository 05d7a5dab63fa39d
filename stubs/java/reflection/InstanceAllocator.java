// Stand-in for Gson's UnsafeAllocator.
package reflection;

public class InstanceAllocator {
    public static final InstanceAllocator shared = new InstanceAllocator();

    public Object allocate(Class type) throws Exception {
        // Runs the no-argument constructor and fails without one, while Gson's UnsafeAllocator
        // creates instances without calling any constructor.
        return type.getDeclaredConstructor().newInstance();
    }
}
