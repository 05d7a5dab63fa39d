// Stand-in for the UMP OnConsentFormDismissedListener (obfuscated x4.a_2): null means no error.
package x4;

public interface a_2 {
    void a(e_2 error);
}
