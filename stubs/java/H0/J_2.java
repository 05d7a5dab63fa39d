// Stand-in for the UMP ConsentDebugSettings (obfuscated H0.J_2): none are used.
package H0;

public class J_2 {
}
