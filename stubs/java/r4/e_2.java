// Stand-in for Media3's DefaultLoadErrorHandlingPolicy (obfuscated r4.e_2): the retry count is kept, not used.
package r4;

public final class e_2 {
    public final int minimumLoadableRetryCount;

    public e_2(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
