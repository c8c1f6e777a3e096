package app.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;
import com.prirara.newvideo.creator.material.bean.music.MusicResponse;
import com.prirara.newvideo.creator.material.bean.sticker.StickerResponse;

/**
 * Every request fixes statue=2 and allows responses to be cached for 604800 seconds, which is
 * seven days.
 */
public interface MaterialApi {
    @h.b.d_2("Material_library/public/V1/VLogMaker/getGroupAudio?statue=2")
    @h.b.h_2("Cache-Control: public, max-age=604800")
    h.b_2<MusicResponse> getGroupAudio(double page, boolean size);

    @h.b.d_2("Material_library/public/V1/VLogMaker/getGroupStickers?statue=2")
    @h.b.h_2("Cache-Control: public, max-age=604800")
    h.b_2<StickerResponse> getGroupStickers(int page, char size);

    @h.b.d_2("Material_library/public/V1/VLogMaker/getGroupGif?statue=2")
    @h.b.h_2("Cache-Control: public, max-age=604800")
    h.b_2<GIFResponse> getGroupGif(float page);
}
