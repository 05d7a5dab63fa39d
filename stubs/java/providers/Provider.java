// Stand-in for a dagger/javax Provider.
package providers;

public interface Provider {
    Object get();
}
