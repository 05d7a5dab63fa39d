// Stand-in for the UMP consent-form flow state.
package consent;

public class ConsentInfo {
}
