// Stand-in for the AIDL interface that app.remote's binder proxy and stub implement (no calls used).
package app.remote;

public interface RemoteInterface {
}
