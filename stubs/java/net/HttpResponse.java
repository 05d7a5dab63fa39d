// Stand-in for okhttp3.Response (only passed along).
package net;

public class HttpResponse {
}
