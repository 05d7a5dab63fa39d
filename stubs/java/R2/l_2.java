// Stand-in for the Mobile Ads LoadAdError (obfuscated R2.l_2). The stand-in only ever reports "no fill" (code 3).
package R2;

public class l_2 extends a_2 {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static l_2 noFill() {
        return new l_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
