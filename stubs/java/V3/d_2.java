// Stand-in for the Play services OnCompleteListener (obfuscated V3.d_2).
package V3;

public interface d_2 {
    void x(q_2 task);
}
