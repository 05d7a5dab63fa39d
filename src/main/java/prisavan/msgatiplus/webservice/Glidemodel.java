/*
 * Sets up image loading: one callback builds a network client, turning on TLS 1.2 by hand below
 * API 22, and registers an OkHttpUrlLoader.Factory for InputStream loads; the other sets a disk
 * cache size and an RGB_565 decode preference.
 */
package prisavan.msgatiplus.webservice;

import android.content.Context;
import android.os.Build;

import h.G;
import h.k;
import h.y;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

public class Glidemodel extends com.bumptech.glide.n.a {


    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, com.bumptech.glide.g_2 registry) {
        y.b_2 builder = new y.b_2();
        // Older Android versions need TLS 1.2 to be switched on explicitly
        if (Build.VERSION.SDK_INT < 22) {
            try {
                // If TLSv1.2 is missing, NoSuchAlgorithmException skips this whole block and the
                // builder keeps its defaults.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                // The inner try logs a socket factory failure and still lets the spec list below
                // be applied.
                try {
                    builder.d(new Tls12SocketFactory(sslContext.getSocketFactory()));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                // Built from k.g but limited to TLS 1.2, and listed ahead of k.h_4 and k.i.
                k cs = new k.a(k.g).f(G.TLS_1_2).a();

                List<k> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(k.h_4);
                specs.add(k.i);
                builder.b(specs);
            } catch (NoSuchAlgorithmException exc) {
                exc.printStackTrace();
            } catch (KeyManagementException exc) {
                exc.printStackTrace();
            }
        }
        // Runs on every API level; only below 22 does the built client carry the TLS changes.
        registry.q(com.bumptech.glide.load.p.g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.a()));
    }

    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        // 500 MB disk cache
        builder.c(new com.bumptech.glide.load.o.D.g_2(context, 524288000));

        builder.b(new com.bumptech.glide.p.g_2().l(
                com.bumptech.glide.load.b_2.PREFER_RGB_565
        ));
    }
}
