/*
 * Keeps one process-wide manager that holds the application context and lazily builds a single
 * Retrofit client whose OkHttp layer has a 10 MiB disk cache. getInstance must run first with a
 * non-null context. After that, buildRetrofit creates the client once and returns that same
 * Retrofit on every later call. The inner interceptor checks connectivity through the manager's
 * stored context on each request. Online requests reach the network and their responses are marked
 * cacheable for seven days, while offline requests are forced onto the cache.
 */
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
import java.util.List;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppCacheManager {


    /**
     * Set only when the constructor gets a non-null context. Otherwise it stays null, and the
     * interceptor's connectivity check and buildRetrofit then throw NullPointerException when they
     * dereference it.
     */
    public Context appContext;
    /**
     * Built by the first buildRetrofit call and returned unchanged afterwards.
     */
    public Retrofit retrofit;


    // Rewrites cache headers so that responses can be served from the cache while offline
    public class CacheInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Response response;
            // Connectivity is checked on every request, so one long-lived client switches between
            // the two paths as the network comes and goes.
            if (isNetworkAvailable(AppCacheManager.getAppContext(AppCacheManager.this))) {
                response = realChain.proceed(request);
                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.removeHeader("Pragma");
                responseBuilder.header("Cache-Control", "public, max-age=604800");
                return responseBuilder.build();
            }
            Request.Builder requestBuilder = request.newBuilder();
            // FORCE_CACHE makes OkHttp answer from the disk cache without using the network,
            // however stale the stored entry is.
            requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            request = requestBuilder.build();
            response = realChain.proceed(request);
            Response.Builder offlineBuilder = response.newBuilder();
            offlineBuilder.removeHeader("Pragma");
            offlineBuilder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
            return offlineBuilder.build();
        }
    }

    public AppCacheManager(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    static {
        // Runs once when the class is initialized and writes six debug lines under one log tag.
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_mvkcc_XodWkxkqob50=%s", 'v'));
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_mv0=%s", 1838.0d));
        Log.d("UnusedCode", String.format("m_kcc_XodWkxkqob61=%s", 'b'));
        Log.d("UnusedCode", String.format("m_Hqfxx_exec0=%s", true));
        Log.d("UnusedCode", String.format("m_on_mvkcc_X1=%s", 1284));
        Log.d("UnusedCode", String.format("m_odWkxkqob72=%s", 'v'));
    }

    /**
     * The inner interceptor uses this static accessor to reach the outer instance's context.
     */
    public static Context getAppContext(AppCacheManager manager) {
        return manager.appContext;
    }

    public static boolean isNetworkAvailable(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");

        if (connectivityManager == null) {
            return false;
        }


        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the method reports offline.
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }

        return false;
    }

    public static AppCacheManager instance;

    /**
     * Only the first call's context is used, and later calls return the existing instance whatever
     * they pass. The outer null check skips locking once the instance exists. The inner check
     * stops two threads that both saw null from creating two managers.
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


    /**
     * The single build in buildRetrofit raises this by 1 seven times, so the first call takes it
     * from 301.0 to 308.0. Later calls skip the build and leave it unchanged.
     */
    public static float counter = 301.0f;

    public Retrofit buildRetrofit(String url, boolean retry) {

        Context appContext2 = this.appContext;

        // The whole build sits behind this check, so every call after the first returns the first
        // client as is.
        if (this.retrofit == null) {
            // Retrofit.Builder supplies the platform's callback executor, its default call adapter
            // and converter factories and the built-in converters ahead of the Gson one.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            counter = counter + 1.0f;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            counter = counter + 1.0f;
            File cacheDir = appContext2.getCacheDir();
            File file = new File(cacheDir, "vlogmaker");

            counter = counter + 1.0f;
            // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache directory may hold before
            // OkHttp evicts entries.
            Cache cache = new Cache(file, 10 * 1024 * 1024);

            counter = counter + 1.0f;
            clientBuilder.cache(cache);

            counter = counter + 1.0f;
            // A separate CacheInterceptor instance is added to the application and to the network
            // interceptors.
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            clientBuilder.addInterceptor(cacheInterceptor);


            counter = counter + 1.0f;
            // Only the network-interceptor copy sees real network responses before the cache
            // stores them, so its header rewrite decides what gets cached. The application copy
            // shapes what callers receive and applies FORCE_CACHE when offline.
            clientBuilder.addNetworkInterceptor(new CacheInterceptor());

            counter = counter + 1.0f;
            OkHttpClient client = clientBuilder.build();

            retrofitBuilder.client(client);

            String baseUrl = "http://api.example/";

            // HttpUrl.get throws IllegalArgumentException for a malformed URL. For this base the
            // path segments are one empty string, so the check below passes.
            HttpUrl httpUrl = HttpUrl.get(baseUrl);

            List<String> list = httpUrl.pathSegments();
            // The base URL must end in '/', so the last path segment must be empty; otherwise
            // IllegalArgumentException is thrown.
            if ("".equals(list.get(list.size() - 1))) {


                Gson gson = new Gson();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(converterFactory);

                this.retrofit = retrofitBuilder.baseUrl(httpUrl).build();
            } else {
                throw new IllegalArgumentException(GlStringUtil.concat("baseUrl must end in /: ", httpUrl));
            }
        }
        return this.retrofit;
    }
}
