/*
 * Holds a URL, an optional callback, a timeout and a Handler for one fetch; UrlFetchTask reads
 * them through the static getters, and readStream turns the response into text.
 */
package app.recorder.ui;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UrlRequest {
    public String url;
    public UrlRequestCallback callback;
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    public int timeoutMs=8000;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the request, so
     * construction needs a thread with a Looper.
     */
    public final Handler handler = new Handler();

    public static int primaryCounter;
    public static int secondaryCounter;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc0=" + 2143f);
        Log.d("UnusedCode", "m__LWKcixmDohdRddz501=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_LWKci1=" + 1417f);
        Log.d("UnusedCode", "m_xmDohdRddz602=" + "m_xmDohdRddz602");
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__LWKcixmD2=" + 1088.0);
        Log.d("UnusedCode", "m_ohdRddz703=" + 't');
        primaryCounter = 528;
        secondaryCounter = 408;
    }

    public UrlRequest(String url) {
        // Each construction adds four to primaryCounter and two to secondaryCounter.
        primaryCounter++;
        secondaryCounter++;
        primaryCounter++;
        this.url=url;
        primaryCounter++;
        secondaryCounter++;
        primaryCounter++;
    }

    public static String getUrl(UrlRequest request){
        return request.url;
    }

    public static UrlRequestCallback getCallback(UrlRequest request){
        return request.callback;
    }

    public static Handler getHandler(UrlRequest request){
        return request.handler;
    }
    /**
     * Lines are joined with no separators, so a body of the two lines a and b comes back as ab;
     * the reader uses the platform default charset.
     */
    public static String readStream(InputStream is){
        StringBuilder stringBuilder= new StringBuilder();
        try {
            BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(is));
            String inputLine;
            while ((inputLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(inputLine);
            }
            bufferedReader.close();
            return stringBuilder.toString();
        }catch (Exception e){
            e.printStackTrace();
            // Read errors yield an empty string, not null, so they reach the callback as a
            // success.
            return "";
        }

    }
    public interface UrlRequestCallback{}


}
