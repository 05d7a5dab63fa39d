// Stand-in for the UMP ConsentInformation (obfuscated x4.d_2); M3.S_2 implements it.
package x4;

public interface d_2 {
    boolean a();

    int b();
}
