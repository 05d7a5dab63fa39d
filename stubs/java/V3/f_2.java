// Stand-in for the Play services OnSuccessListener (obfuscated V3.f_2).
package V3;

public interface f_2 {
    void n(Object result);
}
