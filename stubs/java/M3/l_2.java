// Stand-in for the UMP privacy-options result (obfuscated M3.l_2): tells the listener why no form is shown
// (code 2: the form is not required).
package M3;

public class l_2 implements Runnable {
    private static final String[] MESSAGES = {"No consentInformation.", "No valid response received yet.",
        "Privacy options form is not required.", "Privacy options form is being loading. Please try again later."};

    public final x4.a_2 listener;
    public final int code;

    public l_2(x4.a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.a(new x4.e_2(code == 2 ? 3 : 1, MESSAGES[code]));
    }
}
