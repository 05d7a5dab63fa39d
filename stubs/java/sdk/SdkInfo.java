// Stand-in for the UMP SDK info of a request.
package sdk;

public class SdkInfo {
}
