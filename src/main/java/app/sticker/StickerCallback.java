package app.sticker;

import app.media2.DebugLog;

import com.prirara.newvideo.creator.material.bean.sticker.StickerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the sticker list request. Every response, successful or not, is handed to
 * a StickerResponseRunnable posted on the main-thread handler. A failure logs its message when
 * there is an error object and then calls applyChars on the host fragment. Both paths also bump
 * the fragment's static click counters.
 */
public class StickerCallback implements Callback<StickerResponse> {
   public final StickerFragment host;

   @Override
   public void onResponse(Call<StickerResponse> call, Response<StickerResponse> response) {
      // All view work is deferred to the posted runnable, which runs later on the handler's
      // looper; onResponse itself returns right after posting.
      TaskExecutor.MainThreadExecutor.getInstance().handler.post(new StickerResponseRunnable(this, response));
      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
      ++StickerFragment.clickCounterB;
      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
   }

   @Override
   public void onFailure(Call<StickerResponse> call, Throwable error) {
      // A null error skips only the log line; applyChars on the host runs either way.
      if(error != null) {
         DebugLog.track("error", error.getMessage());
      }

      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
      ++StickerFragment.clickCounterB;
      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
      StickerFragment.applyChars(this.host, 'h', 'j', 582);
      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
      ++StickerFragment.clickCounterB;
      ++StickerFragment.clickCounterA;
      StickerFragment.identity((String)null);
      ++StickerFragment.clickCounterA;
   }

   public StickerCallback(StickerFragment host) {
      this.host = host;
   }
}
