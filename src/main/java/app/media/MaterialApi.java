/*
 * Retrofit service with three GET requests to the material library, for audio, sticker and GIF
 * groups, each parsed into its own response type. Every request sets statue=2 and sends a
 * Cache-Control header that allows public caching for 604800 seconds, which is seven days.
 */
package app.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;
import com.prirara.newvideo.creator.material.bean.music.MusicResponse;
import com.prirara.newvideo.creator.material.bean.sticker.StickerResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MaterialApi {
    @GET("Material_library/public/V1/VLogMaker/getGroupAudio?statue=2")
    @Headers("Cache-Control: public, max-age=604800")
    Call<MusicResponse> getGroupAudio();

    @GET("Material_library/public/V1/VLogMaker/getGroupStickers?statue=2")
    @Headers("Cache-Control: public, max-age=604800")
    Call<StickerResponse> getGroupStickers();

    @GET("Material_library/public/V1/VLogMaker/getGroupGif?statue=2")
    @Headers("Cache-Control: public, max-age=604800")
    Call<GIFResponse> getGroupGif();
}
