/*
 * Plugs a filter preview into Glide. For a ConfigHolder it loads the bitmap named by config.name
 * from the app assets, runs it through the filter FilterFactory builds from config.recorder, and
 * hands the result to Glide. Factory creates the loader, buildLoadData pairs a FilterCacheKey with
 * a FilterFetcher for each request, and the fetcher does all the work synchronously inside
 * loadData. The cache key hashes only recorder and name, so configs whose combined hash matches
 * share one cache entry.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.draft.media.BitmapLoader;
import app.draft.media.ConfigHolder;
import app.media2.BitmapEffects;
import app.media2.FilterFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class FilterModelLoader extends EmptyMarker implements ModelLoader<ConfigHolder, Bitmap> {



    public static char counterChar;
    public static int counterInt;
    public static float counterFloat;

    static {
        android.util.Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Qv0=" + 2437.0F);
        Log.d("UnusedCode", "m_snoPsvdobSmyxVyknob501=" + 2378.0);
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=" + "m_Hqfxx_execon_m0");
        Log.d("UnusedCode", "m_vkcc_QvsnoPsvd1=" + 'r');
        Log.d("UnusedCode", "m_obSmyxVyknob602=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Qvs1=" + 1399.0F);
        Log.d("UnusedCode", "m_noPsvdobSmy2=" + 1410);
        Log.d("UnusedCode", "m_xVyknob70123=" + "m_xVyknob70123");
        counterChar = 'l';
        counterInt = 630;
        counterFloat = 511.0F;
    }

	public Context context;
	
	public FilterModelLoader(Context context){
        this.counterChar++;
        this.counterInt++;
        this.counterChar++;
        this.counterFloat += 1;
        this.counterChar++;
        this.counterInt++;
        this.counterChar++;
        // Keeps the application context, so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
		this.counterChar++;
        this.counterInt++;
        this.counterChar++;
        this.counterFloat += 1;
        this.counterChar++;
        this.counterInt++;
        this.counterChar++;
    }

    @Override
    public boolean handles(ConfigHolder config) {
        // Never declines a ConfigHolder model.
        return true;
    }
    
    @Override
    public ModelLoader.LoadData<Bitmap> buildLoadData(ConfigHolder config, int width, int height, Options options) {
        // Width, height and options are ignored, so the bitmap size comes from the asset and the
        // filter. Each call makes a fresh key and fetcher.
        return new ModelLoader.LoadData<>(new FilterCacheKey(config), new FilterFetcher(config, context));
    }
    
    public static class Factory implements ModelLoaderFactory<ConfigHolder, Bitmap> {
    	
    	public final Context context;
    	
    	public Factory(Context context){
    		// Stored as the application context and passed to each loader this factory builds.
    		this.context = context.getApplicationContext();
    	}
    	
        @Override
        public ModelLoader<ConfigHolder, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new FilterModelLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
    
    public static class FilterFetcher implements DataFetcher<Bitmap> {
    	
    	public ConfigHolder model;
    	public Context context;
    	
    	public FilterFetcher(ConfigHolder model, Context context){
    		this.model = model;
    		this.context = context;
    	}

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from on-device assets rather than a remote source.
            return DataSource.LOCAL;
        }

		@Override
		public Class<Bitmap> getDataClass() {
			return Bitmap.class;
		}

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
    		// Decoding and filtering run on whatever thread Glide calls loadData on. cancel and
    		// cleanup do nothing, so a started load always runs to its end.
    		try {
	    		Bitmap input = BitmapLoader.loadBitmapFromAssets(context.getResources(), model.name);
	    		Bitmap output = BitmapEffects.processBitmap(input, FilterFactory.create(context, model.recorder));
	
	    		
                // A null or recycled result is reported as a failure, so Glide is not handed an
                // unusable Bitmap.
                if (output == null || output.isRecycled()) {
                    callback.onLoadFailed(new NullPointerException("filter bitmap failed"));
                } else {
                    callback.onDataReady(output);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from decoding or filtering becomes a load failure instead of
                // escaping to Glide's loader thread.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }
    }

    public static class FilterCacheKey implements Key {
    	
    	 public ConfigHolder model;
         public FilterCacheKey(ConfigHolder model) {
             this.model = model;
         }
         
         
         @Override
         public void updateDiskCacheKey(MessageDigest digest) {
        	 // The int hash is widened to a long and written into the first 8 bytes of a 12-byte
        	 // buffer. The last 4 bytes stay zero, and all 12 bytes feed the digest.
        	 int hc = computeHash(model);
        	 digest.update(ByteBuffer.allocate(12).putLong(hc).array());
         }

         @Override
         public boolean equals(Object other) {
             if (this == other) {
                 return true;
             } else if (other != null && FilterCacheKey.class == other.getClass()) {
                // Two keys are equal when their combined hashes match; the recorder and name
                // fields themselves are not compared.
                return computeHash(this.model) == computeHash(((FilterModelLoader.FilterCacheKey) other).model);
             } else {
                 return false;
             }
         }
         
         /**
          * Starts from the recorder's hash, or 0 if it is null. Only for a non-empty name does it
          * multiply by 31 and add the name's hash. For example, recorder hash 5 and name "a" give
          * 5 * 31 + 97 = 252. Overflow wraps around.
          */
         public final int computeHash(ConfigHolder config){
        	 int hashCode = 0;
        	 if (config.recorder != null) {
                 hashCode += config.recorder.hashCode();
             }
             
             if (!TextUtils.isEmpty(config.name)) {
                 hashCode = hashCode * 31 + config.name.hashCode();
             }
             
             return hashCode;
         }

         @Override
         public int hashCode() {
             // Uses the same formula as computeHash, so keys that are equal also hash equal.
             int hashCode = 0;
             
             if (this.model.recorder != null) {
                 hashCode += this.model.recorder.hashCode();
             }

             if (!TextUtils.isEmpty(this.model.name)) {
            	 hashCode = hashCode * 31 + this.model.name.hashCode();
             }

             return hashCode;
         }
    }
}
