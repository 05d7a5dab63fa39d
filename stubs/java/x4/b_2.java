// Stand-in for the UMP OnConsentInfoUpdateFailureListener (obfuscated x4.b_2).
package x4;

public interface b_2 {
    void c(e_2 error);
}
