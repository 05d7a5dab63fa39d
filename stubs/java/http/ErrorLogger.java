// Stand-in for retrofit2 Utils.throwIfFatal.
package http;

/**
 * Rethrows only VirtualMachineError; Retrofit's throwIfFatal also rethrows ThreadDeath and
 * LinkageError.
 */
public final class ErrorLogger {
    public static void log(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
    }
}
