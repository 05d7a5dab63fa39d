// Stand-in for retrofit2.HttpException: a non-2xx response.
package errors;

import retrofit2.Response;

public class HttpError extends RuntimeException {
    public final transient Response response;

    public HttpError(Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }
}
