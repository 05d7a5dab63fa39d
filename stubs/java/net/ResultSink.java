// Stand-in for okhttp3.Callback as retrofit2's OkHttpCall implements it.
package net;

import java.io.IOException;

public interface ResultSink {
    void execute(HttpResponse response);

    void onFailure(IOException e);
}
