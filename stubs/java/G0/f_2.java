// Stand-in for Media3's DefaultHttpDataSource.Factory (obfuscated G0.f_2): d is the user agent.
package G0;

public final class f_2 {
    public String d;
}
