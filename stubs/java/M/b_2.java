// Stand-in for a dagger/javax Provider (obfuscated M.b_2).
package M;

public interface b_2 {
    Object get();
}
