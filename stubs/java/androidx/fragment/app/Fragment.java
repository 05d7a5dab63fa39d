// Stand-in for androidx.fragment.app.Fragment under its real name; the members live in r_2, its obfuscated name.
package androidx.fragment.app;

public class Fragment extends r_2 {
}
