package app.media2;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.util.GlStringUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Process-wide holder of the application context and of a client built once, with a disk cache
 * under the app cache directory.
 */
public class AppCacheManager extends BaseManager {


    public Context appContext;
    public h.F retrofit;


    // Rewrites cache headers so that responses can be served from the cache while offline
    public class CacheInterceptor implements d.E {

        /**
         * When online, the request goes through and the response gets a one-week max-age (604800 s
         * = 7 × 86400). When offline, the request is rebuilt before it proceeds, and the response
         * is marked only-if-cached with the same one-week stale allowance.
         */
        @Override
        public d.P a(d.E.a_2 chain) throws IOException {
            d.a.c.g_2 realChain = (d.a.c.g_2) chain;
            d.L request = realChain.f;
            d.P response;
            if (isNetworkAvailable(AppCacheManager.getAppContext(AppCacheManager.this))) {
                response = realChain.a(request);
                d.P.a_2 responseBuilder = response.c();
                responseBuilder.f.c("Pragma");
                responseBuilder.f.c("Cache-Control", "public, max-age=604800");
                return responseBuilder.a();
            }
            d.L.a_2 requestBuilder = request.c();
            requestBuilder.a(d.h_2.a);
            request = requestBuilder.a();
            response = realChain.a(request);
            d.P.a_2 offlineBuilder = response.c();
            offlineBuilder.f.c("Pragma");
            offlineBuilder.f.c("Cache-Control", "public, only-if-cached, max-stale=604800");
            return offlineBuilder.a();
        }
    }

    /**
     * A null context leaves appContext null. buildRetrofit and the interceptor's network check
     * then throw NullPointerException.
     */
    public AppCacheManager(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    static {
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_mvkcc_XodWkxkqob50=%s", 'v'));
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_mv0=%s", 1838.0d));
        Log.d("UnusedCode", String.format("m_kcc_XodWkxkqob61=%s", 'b'));
        Log.d("UnusedCode", String.format("m_Hqfxx_exec0=%s", true));
        Log.d("UnusedCode", String.format("m_on_mvkcc_X1=%s", 1284));
        Log.d("UnusedCode", String.format("m_odWkxkqob72=%s", 'v'));
    }

    public static Context getAppContext(AppCacheManager manager) {
        return manager.appContext;
    }

    /**
     * Returns false when there is no connectivity service or no active network. The context must
     * be non-null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");

        if (connectivityManager == null) {
            return false;
        }


        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }

        return false;
    }

    public static AppCacheManager instance;

    /**
     * Double-checked lazy singleton: the first caller's context is kept and later contexts are
     * ignored. The lock is taken on WallpaperManager.class, so other code locking that class
     * contends with this.
     */
    public static AppCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WallpaperManager.class) {
                if (instance == null) {
                    instance = new AppCacheManager(context);
                }
            }
        }
        return instance;
    }


    public static float counter = 301.0f;

    /**
     * Builds the client only on the first call and keeps it in retrofit. url and retry are
     * ignored, and later calls return the first instance.
     */
    public h.F buildRetrofit(String url, boolean retry) {

        Context appContext2 = this.appContext;

        if (this.retrofit == null) {
            h.A platform = h.A.a;
            List converterFactories = new ArrayList<>();

            ArrayList callAdapterFactories = new ArrayList<>();



            counter = counter + 1.0f;
            d.I.a_2 clientBuilder = new d.I.a_2();

            counter = counter + 1.0f;
            File cacheDir = appContext2.getCacheDir();
            // The size argument below is 10 × 1024 × 1024 = 10,485,760 bytes, stored in the
            // vlogmaker subdirectory.
            File file = new File(cacheDir, "vlogmaker");

            counter = counter + 1.0f;
            d.f_2 cache = new d.f_2(file, 10 * 1024 * 1024);

            counter = counter + 1.0f;
            clientBuilder.j = cache;
            clientBuilder.k_3 = null;

            counter = counter + 1.0f;
            // A separate CacheInterceptor instance is added to each of the builder lists e and f.
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            clientBuilder.e.add(cacheInterceptor);


            counter = counter + 1.0f;
            clientBuilder.f.add(new CacheInterceptor());

            counter = counter + 1.0f;
            d.I client = new d.I(clientBuilder);

            h.H.a(client, "client == null");
            h.H.a(client, "factory == null");

            String baseUrl = "http://api.example/";

            h.H.a(baseUrl, "baseUrl == null");

            d.D httpUrl = d.D.b(baseUrl);
            h.H.a(httpUrl, "baseUrl == null");

            List<String> list = httpUrl.g;
            // The base URL must end in '/', so the last entry of g must be empty; otherwise
            // IllegalArgumentException is thrown.
            if ("".equals(list.get(list.size() - 1))) {


                Gson gson = new Gson();
                h.a.a.a_2 converterFactory = new h.a.a.a_2(gson);
                h.H.a(converterFactory, "factory == null");
                converterFactories.add(converterFactory);

                Executor executor = platform.a();
                List allCallAdapters = new ArrayList<>(callAdapterFactories);
                allCallAdapters.addAll(platform.a(executor));
                // Capacity is one fixed entry plus the single Gson factory plus platform.c(), e.g.
                // 1 + 1 + 0 = 2 when c() returns 0.
                int size = converterFactories.size() + 1 + platform.c();
                List allConverters = new ArrayList<>(size);


                allConverters.add(new h.a_2());
                allConverters.addAll(converterFactories);
                allConverters.addAll(platform.b());


                // Both lists are wrapped unmodifiable, so their order cannot change once passed
                // in.
                List unmodifiableList = Collections.unmodifiableList(allConverters);
                List unmodifiableList2 = Collections.unmodifiableList(allCallAdapters);
                this.retrofit = new h.F(client, httpUrl, unmodifiableList, unmodifiableList2, executor, false);
            } else {
                throw new IllegalArgumentException(GlStringUtil.concat("baseUrl must end in /: ", httpUrl));
            }
        }
        return this.retrofit;
    }
}
