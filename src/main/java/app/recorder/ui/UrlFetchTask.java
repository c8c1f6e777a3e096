/*
 * Performs a GET for its UrlRequest, reading the body only on HTTP 200, then posts a
 * ResponseDeliveryTask to the request's Handler so the callback runs on that Handler's thread.
 */
package app.recorder.ui;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetchTask implements Runnable {
    public final UrlRequest request;

    public UrlFetchTask(UrlRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        String json=null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(UrlRequest.getUrl(request));
            urlConnection = (HttpURLConnection) url.openConnection();
            // One timeoutMs value bounds both connecting and reading.
            urlConnection.setConnectTimeout(request.timeoutMs);
            urlConnection.setReadTimeout(request.timeoutMs);
            urlConnection.setUseCaches(true);
            urlConnection.setRequestMethod("GET");
            int statusCode = urlConnection.getResponseCode();
            if(statusCode==HttpURLConnection.HTTP_OK){
                InputStream inputStream = urlConnection.getInputStream();
                try {
                    json = UrlRequest.readStream(inputStream);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Posting happens after the finally block, so the connection is already disconnected when
        // delivery runs.
        UrlRequest.getHandler(request).post(new ResponseDeliveryTask(this,json));
    }
}
