// Stand-in for a UMP internal setter of the consent form's info.
package api;

public interface ReferenceSetter {
    void setReference(consent.ConsentInfo info);
}
