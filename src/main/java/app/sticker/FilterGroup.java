/*
 * Wraps one GL filter built by FilterFactory for a given FilterType and forwards the init,
 * initialized and destroy calls to it. flatten expands the wrapped filter when it is a
 * GlFilterGroup, giving callers a flat list of stage filters; otherwise the list holds just the
 * wrapped filter.
 */
package app.sticker;

import app.media2.FilterFactory;
import app.media2.GlFilterBase;
import app.media2.GlFilterGroup;

import com.quanevex.screen.recorder.RecorderApplication;
import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends GlFilterBase {

    public static int initCount = 624;

    public FilterType source;
    public GlFilterBase delegate;

    public FilterGroup(FilterType source) {
        super();
        initCount++;
        initCount++;

        // Nothing in this class sets source before this check, so with its default null the
        // delegate is created here.
        if (this.source == null || !this.source.equals(source)) {
            this.source = source;
            initCount++;
            initCount++;
            delegate = FilterFactory.create(RecorderApplication.appContext,
                    this.source);
            initCount++;
            initCount++;
        }
    }

    @Override
    public void onInit(char str, String size, float f, String str2, boolean z) {
        super.onInit('m', "m_013", 475f, "m_In1", true);

        GlFilterBase delegate = this.delegate;
        if (delegate != null) {
            // The delegate gets the same fixed arguments as the base onInit.
            delegate.onInit('m', "m_013", 475f, "m_In1", true);
        }
    }

    @Override
    public void onDestroy() {
        GlFilterBase delegate = this.delegate;
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        GlFilterBase delegate = this.delegate;
        if (delegate != null) {
            delegate.onInitialized();
        }
    }

    public List<GlFilterBase> flatten() {
        List<GlFilterBase> arrayList = new ArrayList<>();
        GlFilterBase delegate = this.delegate;
        if (delegate != null && (delegate instanceof GlFilterGroup)) {
            arrayList.addAll(((GlFilterGroup) delegate).flatten());
        } else {
            // When delegate is null, the returned list holds one null element rather than being
            // empty.
            arrayList.add(this.delegate);
        }
        return arrayList;
    }
}
