// Stand-in for the measurement session tracker (obfuscated R3.z1_2).
package R3;

public class z1_2 {
    public Object J = new t0_2();

    public void C() {}

    public void G() {}
}
