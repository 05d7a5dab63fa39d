// Stand-in for the measurement consent codes (obfuscated R3.G0_2).
package R3;

public final class G0_2 {
    public static D0_2 e(char code) {
        switch (code) {
            case '+':
                return D0_2.POLICY;
            case '0':
                return D0_2.DENIED;
            case '1':
                return D0_2.GRANTED;
            default:
                return D0_2.UNINITIALIZED;
        }
    }
}
