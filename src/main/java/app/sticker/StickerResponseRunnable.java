/*
 * Applies a sticker-list response on the main thread. When the body holds at least one group, the
 * first group's config list is sorted and shown through a new StickerAdapter whose listener is the
 * fragment, and then applyOptions is called on the fragment. When the data list is null or empty,
 * or the response or its body is null, applyCharsAlt runs instead. The fragment's static counters
 * are bumped between the steps.
 */
package app.sticker;

import com.prirara.newvideo.creator.material.bean.sticker.StickerGroupBean;
import com.prirara.newvideo.creator.material.bean.sticker.StickerResponse;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class StickerResponseRunnable implements Runnable {
   /**
    * Held as a raw Response; its body is cast to StickerResponse when the task runs.
    */
   public final Response response;
   public final StickerCallback owner;

   public StickerResponseRunnable(StickerCallback owner, Response response) {
      this.owner = owner;
      this.response = response;
   }

   public void run() {
      // When response or its body is null, the same fallback as the empty-data case is
      // called.
      if(this.response != null && this.response.body() != null) {
         StickerResponse stickerResponse = (StickerResponse)this.response.body();
         ++StickerFragment.clickCounterA;
         StickerFragment.identity((String)null);
         ++StickerFragment.clickCounterA;
         ++StickerFragment.clickCounterB;
         ++StickerFragment.clickCounterA;
         StickerFragment.identity((String)null);
         ++StickerFragment.clickCounterA;
         // Only the first group is used; for example, data with three groups shows only the
         // stickers of group 0.
         if(stickerResponse.getData() != null && stickerResponse.getData().size() > 0) {
            StickerGroupBean group = (StickerGroupBean)stickerResponse.getData().get(0);
            ++StickerFragment.clickCounterA;
            StickerFragment.identity((String)null);
            ++StickerFragment.clickCounterA;
            ++StickerFragment.clickCounterB;
            ++StickerFragment.clickCounterA;
            StickerFragment.identity((String)null);
            ++StickerFragment.clickCounterA;
            // If the first group or its conf is null, or the fragment has no recycler view,
            // nothing more happens: no adapter is set and applyCharsAlt does not run either.
            if(group != null && group.getConf() != null && StickerFragment.getRecyclerView(this.owner.host) != null) {
               List conf = group.getConf();
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               // Sorts conf in place by its elements' natural ordering, so the list held by the
               // group is itself reordered; the elements must be Comparable.
               Collections.sort(conf);
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               // The adapter is built from the list after sorting, so it shows the sorted order.
               StickerAdapter adapter = new StickerAdapter(conf);
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               // The fragment is set as listener before the adapter is attached to the view.
               adapter.listener = this.owner.host;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               StickerFragment.getRecyclerViewAlt(this.owner.host).setAdapter(adapter);
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               // applyOptions runs only after the adapter has been attached, and only on this
               // path.
               StickerFragment.applyOptions(this.owner.host, true, 553.0F, 582);
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
               ++StickerFragment.clickCounterB;
               ++StickerFragment.clickCounterA;
               StickerFragment.identity((String)null);
               ++StickerFragment.clickCounterA;
            }
         } else {
            // This fallback covers data that is null or empty. The same call is made below when
            // the response or its body is null.
            StickerFragment.applyCharsAlt(this.owner.host, 'h', 'j', 582);
            ++StickerFragment.clickCounterA;
            StickerFragment.identity((String)null);
            ++StickerFragment.clickCounterA;
            ++StickerFragment.clickCounterB;
            ++StickerFragment.clickCounterA;
            StickerFragment.identity((String)null);
            ++StickerFragment.clickCounterA;
         }
      } else {
         StickerFragment.applyCharsAlt(this.owner.host, 'h', 'j', 582);
      }

   }
}
