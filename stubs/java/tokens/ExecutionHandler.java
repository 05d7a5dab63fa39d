// Stand-in for a dagger/javax Provider (get gives the value).
package tokens;

public interface ExecutionHandler {
    Object get();
}
