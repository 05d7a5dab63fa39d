// Stand-in for a measurement upload request.
package app.broadcast;

public class UploadRequest {
    public Object callback;
}
