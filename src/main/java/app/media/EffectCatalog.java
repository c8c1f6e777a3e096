/*
 * Builds a fixed, ordered list of thirteen video effect entries when constructed and serves them
 * by index. The constructor calls createEffect or buildEffect once per effect. Each call fills a
 * new FilterParams with a display name, an icon asset path, the EFFECT location type, the filter
 * or renderer class, two integer settings and a duration, then appends it to effects. getCount and
 * getEffect read that list, so an entry's index is its position in the constructor's call order.
 */
package app.media;

import android.util.Log;

import app.draft.media.GridFilter;
import app.draft.media.QuadFilter;
import app.draft.media.ScaleFilter;
import app.media2.MirrorFilter;
import app.recorder.ui.MosaicFilter;
import app.sticker.BlendRenderer;
import app.sticker.GridTileFilter;
import app.sticker.ParticleRenderer;
import app.util.GlStringUtil;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class EffectCatalog extends EmptyMarkerC implements  app.recorder.ui.UnusedMarkerInterface {
    /**
     * Static char counter shared by all instances; every increment wraps modulo 65536 because char
     * is an unsigned 16-bit type.
     */
    public static char counterA;
    public static boolean flagB;
    /**
     * Public and mutable. getEffect tolerates it being replaced by null, but getCount requires it
     * to be non-null.
     */
    public List<FilterParams> effects = new ArrayList<>();

    static {
        Log.d("UnusedCode", GlStringUtil.concat("m_Hqfxx_execon_mv0=", 1838.0, "UnusedCode", "m_kcc_KzzCzomskvO1=", 1800));
        Log.d("UnusedCode", "m_ppomdWkxkqob5012=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Kzz1=" + 1404);
        Log.d("UnusedCode", "m_CzomskvOppo2=" + 1417.0f);
        Log.d("UnusedCode", "m_mdWkxkqob603=" + 1309.0f);
        counterA = 'e';
        flagB = true;
    }

    /**
     * The order of the add calls fixes each effect's index, so Horror is 0 and 9-Screen is 12.
     * Entries with a duration go through buildEffect and the rest through createEffect. Per
     * instance, counterA advances by 2 before the first add and by 2 after each add (28 in all),
     * plus 18 for every buildEffect call.
     */
    public EffectCatalog() {
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                buildEffect(true, true, 'r', "Horror", "effect/e_horror.png", ScaleFilter.class, 1, 0, 1600));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                buildEffect(true, true, 'r', "Heartbeat", "effect/e_heart_beat.png", ScaleFilter.class, 2, 0, 600));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                buildEffect(true, true, 'r', "Swirl", "effect/e_swirl.png", SwirlFilter.class, 0, 0, 3000));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "Mosaic", "effect/e_mosaic.png", MosaicFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                buildEffect(true, true, 'r', "Vintage", "effect/e_vintage.png", ProcessFilter.class, 0, 0, 1500));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "Mirror", "effect/e_mirror.png", MirrorFilter.class, 1, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "Music", "effect/e_music.png", BlendRenderer.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "SnowFlake", "effect/e_snowFlake.png", ParticleRenderer.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "2-Screen", "effect/e_2_s.png", TextureShiftFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "3-Screen", "effect/e_3_s.png", app.media2.TextureShiftFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "4-Screen", "effect/e_4_s.png", QuadFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "6-Screen", "effect/e_6_s.png", GridTileFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
        this.effects.add(
                createEffect(true, true, 'r', "9-Screen", "effect/e_9_s.png", GridFilter.class, 0, 0));
        counterA++;
        flagB = !flagB;
        counterA++;
    }

    // Same as buildEffect without a duration (-1)
    public FilterParams createEffect(boolean flag, boolean lower, char left, String name, String icon, Class<?> filter, int kind, int size) {
        // The three leading arguments are replaced by fixed values, and buildEffect does not read
        // them either, so only name through size shape the entry. For example, Mosaic ends up with
        // flags 0, count 0 and mode -1.
        return buildEffect(true, true, 'r', name, icon, filter, kind, size, -1);
    }

    /**
     * Returns the entry when 0 <= index < size and null otherwise. With the thirteen defaults,
     * index 12 gives 9-Screen and 13 gives null. The lower and left arguments are not read.
     */
    public FilterParams getEffect(boolean lower, double left, int index) {
        if (this.effects != null && index >= 0 && index < this.effects.size()) {
            return this.effects.get(index);
        }
        return null;
    }


    /**
     * Copies the arguments into a new FilterParams: name to label, icon to text, filter to
     * targetClass, kind to flags, size to count and duration to mode, with location always EFFECT.
     * Horror, for example, gets flags 1, count 0 and mode 1600. The flag, lower and left arguments
     * are not read. Each call adds 18 to counterA and flips flagB nine times, a net single flip.
     */
    public FilterParams buildEffect(boolean flag, boolean lower, char left, String name, String icon, Class<?> filter, int kind, int size, int duration) {
        counterA++;
        flagB = !flagB;
        counterA++;
        FilterParams filterParams = new FilterParams();
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.label = name;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.text = icon;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.location = ResourceItem.LocationType.EFFECT;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.targetClass = filter;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.flags = kind;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.count = size;
        counterA++;
        flagB = !flagB;
        counterA++;
        filterParams.mode = duration;
        counterA++;
        flagB = !flagB;
        counterA++;
        return filterParams;
    }

    /**
     * Thirteen right after construction, unless callers have changed the public list.
     */
    public int getCount() {
        counterA++;
        flagB = !flagB;
        counterA++;
        return this.effects.size();
    }
}
