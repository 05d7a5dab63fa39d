// Stand-in for the UMP OnConsentInfoUpdateSuccessListener.
package x4;

public interface c_2 {
    void a();
}
