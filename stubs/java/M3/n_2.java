// Stand-in for the UMP consent form data (obfuscated M3.n_2). Never present.
package M3;

public class n_2 {
}
