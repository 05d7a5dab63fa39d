// Stand-in for the measurement consent state (obfuscated R3.D0_2).
package R3;

public enum D0_2 {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
