// Stand-in for Glide's Transition (obfuscated x2.c_2): targets receive null, results show without animation.
package x2;

public interface c_2 {
}
