// Stand-in for a UMP provider bound to the application holder.
package consent.ump;

public class ConsentProvider {
    public ConsentProvider(Object app, ConsentSource source) {}
}
