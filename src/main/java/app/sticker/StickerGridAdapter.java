/*
 * Grid adapter that draws each sticker of the shared StickerCache into a new square bitmap, with a
 * filled circle behind the selected item. A click loads that item's bitmap and hands it to the
 * StickerEditText host as its background, then records the position as selected and redraws the
 * grid. When a view is recycled, its old bitmap is recycled before a new one is drawn. The cache
 * is built once, from the application context, by the first adapter that finds none.
 */
package app.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beauty.magic.videoeditor.bestvideo.R;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class StickerGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
   public Context context;
   public StickerCache cache;
   public Resources resources;
   public StickerEditText host;
   public Paint paint;
   /**
    * -1 means nothing is selected, so no circle is drawn until the first click.
    */
   public int selectedPosition = -1;

   public int getCount() {
      // Reads the cache's list on every call, so changes to the cache appear after
      // notifyDataSetChanged.
      return this.cache.stickers.size() <= 0?0:this.cache.stickers.size();
   }

   public Object getItem(int position) {
      return this.cache.loadItem(true, 572.0, position);
   }

   public long getItemId(int position) {
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      int itemSize = (int)this.resources.getDimension(R.dimen.record_em_gfxnh_htqtw_nyjr_xnej);
      StickerGridAdapter.ViewHolder holder;
      if(convertView == null) {
         ImageView imageView = new ImageView(this.context);
         imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
         imageView.setAdjustViewBounds(false);
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // The one-argument constructor has an empty body, so passing null is enough.
         holder = new StickerGridAdapter.ViewHolder((PlaceholderStub)null);
         holder.imageView = imageView;
         imageView.setTag(holder);
      } else {
         holder = (StickerGridAdapter.ViewHolder)convertView.getTag();
         // release the bitmap drawn for the recycled view
         if(holder.imageView != null) {
            Drawable drawable = holder.imageView.getDrawable();
            // The view is cleared and the drawable's callback detached before the old bitmap is
            // recycled, so the view never draws a recycled bitmap.
            holder.imageView.setImageBitmap((Bitmap)null);
            if(drawable != null && drawable instanceof BitmapDrawable) {
               BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
               bitmapDrawable.setCallback((Drawable.Callback)null);
               Bitmap oldBitmap = bitmapDrawable.getBitmap();
               if(oldBitmap != null && !oldBitmap.isRecycled()) {
                  oldBitmap.recycle();
               }
            }
         }
      }

      int selectedSize = (int)this.resources.getDimension(R.dimen.record_em_gfxnh_htqtw_nyjr_xjqjhynts_xnej);
      int imageSize = (int)this.resources.getDimension(R.dimen.record_em_gfxnh_htqtw_nyjr_nrflj_xnej);
      // A fresh itemSize-square bitmap is made on every getView call; for example, a 60 px
      // dimension gives 60 by 60 pixels.
      Bitmap bitmap = Bitmap.createBitmap(itemSize, itemSize, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // Sets bits 1 and 2, Paint's ANTI_ALIAS and FILTER_BITMAP flags, which smooths the circle
      // edge and the scaled icon.
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
      if(this.selectedPosition == position) {
         this.paint.setColor(this.context.getResources().getColor(R.color.record_em_yjcy_htqtw_xjqjhynts_gl));
         // Centers the circle; with itemSize 60 and selectedSize 50, arcOffset is 5 and the oval
         // spans 5 to 55.
         int arcOffset = (itemSize - selectedSize) / 2;
         canvas.drawArc(new RectF((float)arcOffset, (float)arcOffset, (float)(arcOffset + selectedSize), (float)(arcOffset + selectedSize)), 0.0F, 360.0F, true, this.paint);
      }

      // The icon is centered the same way; with itemSize 60 and imageSize 40, the offset is 10 and
      // the target spans 10 to 50.
      int imageOffset = (itemSize - imageSize) / 2;

      try {
         Bitmap icon = this.cache.loadItem(true, 572.0, position).loadBitmap();
         if(this.paint == null) {
            this.paint = new Paint();
            this.paint.setColor(-1);
            this.paint.setAntiAlias(true);
         }

         if(icon != null && !icon.isRecycled()) {
            // The whole icon is scaled into the centered square, whatever its own aspect ratio.
            Rect source = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            Rect target = new Rect(imageOffset, imageOffset, imageSize + imageOffset, imageSize + imageOffset);
            canvas.drawBitmap(icon, source, target, this.paint);
         }
      } catch (Exception ignored) {
         ;
      }

      // If loading the icon throws, the exception is dropped and the tile still shows its
      // background, plus the circle when it is selected.
      if(bitmap != null && !bitmap.isRecycled()) {
         holder.imageView.setImageBitmap(bitmap);
      } else {
         holder.imageView.setImageBitmap((Bitmap)null);
      }

      return holder.imageView;
   }

   public StickerGridAdapter(Context context, StickerEditText host) {
      this.context = context;
      this.resources = this.context.getResources();
      this.host = host;
      this.paint = new Paint();
      this.paint.setColor(-1);
      this.paint.setAntiAlias(true);
      // The shared cache is built from the application context, not the context passed in, and
      // every later adapter reuses it.
      if(StickerCache.instance == null) {
         StickerCache.instance = new StickerCache(context.getApplicationContext());
      }

      this.cache = StickerCache.instance;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      try {
         // If loading or setting the background throws, the exception is dropped, yet the
         // selection still moves and the grid still redraws.
         Bitmap bitmap = this.cache.loadItem(true, 572.0, position).loadBitmap(890.0, "m_lImageB1", 955.0F);
         this.host.setBackgroundBitmap(1020, 1069.0F, bitmap);
      } catch (Exception ignored) {
         ;
      }

      this.selectedPosition = position;
      // Redrawing runs getView again for the visible items, which moves the circle to the new
      // position.
      this.notifyDataSetChanged();
   }

   private static class ViewHolder {
      public ImageView imageView;

      public ViewHolder() {
      }

      public ViewHolder(PlaceholderStub stub) {
      }
   }
}
