// Stand-in for the UMP internal error (obfuscated M3.Q_2): a() gives it as a FormError.
package M3;

public class Q_2 {
    public final String message;
    public final int code;

    public Q_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public x4.e_2 a() {
        return new x4.e_2(code, message);
    }
}
