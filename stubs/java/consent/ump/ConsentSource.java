// Stand-in for the UMP shared value source.
package consent.ump;

public class ConsentSource {
}
