// Stand-in for Kotlin's Continuation, as MiscUtils names it.
package jobs;

public interface Resumable {
    void resumeWith(Object result);
}
