/*
 * Hands a UrlFetchTask's body to its request's callback as onSuccess, or as onError with a null
 * exception when the body is null.
 */
package app.recorder.ui;

import app.media2.JsonCacheCallback;

/**
 * 把请求结果交给回调。
 */
public class ResponseDeliveryTask implements Runnable {
    public final UrlFetchTask source;
    public final String text;

    public ResponseDeliveryTask(UrlFetchTask source, String text) {
        this.source = source;
        this.text = text;
    }

    @Override
    public void run() {
        // With no callback set the result is dropped; a callback that is not a JsonCacheCallback
        // fails the cast.
        if (UrlRequest.getCallback(source.request) != null) {
            if (text != null) {
                String one = text;
                UrlRequest.UrlRequestCallback arg = UrlRequest.getCallback(source.request);
                ((JsonCacheCallback) arg).onSuccess(one);
            } else {
                ((JsonCacheCallback) UrlRequest.getCallback(source.request)).onError((Exception) null);
            }
        }
    }
}
