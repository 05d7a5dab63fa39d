// Stand-in for the App Set id request (named in the package of app.data.CallbackDispatcher).
package app.data;

public class AppSetIdRequest {
    public Object fallbackClient = new appset.AppSetClient();
}
