package app.media2;

import androidx.viewpager.widget.ViewPager;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

public class RecorderPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Recorder_em_RjinfUnhpjwFhynanyd recorder;

    public RecorderPageChangeListener(Recorder_em_RjinfUnhpjwFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onPageSelected(int position) {
        // Maps page 0 to the second tab, 1 to the first and 2 to the third. Any other value is
        // ignored, and the other two methods are empty.
        if (position == 0) {
            recorder.refreshSecondTab(true);
            recorder.showPage(0);
        } else if (position == 1) {
            recorder.refreshFirstTab("m_icked02", true, 'e');
            recorder.showPage(1);
        } else if (position == 2) {
            recorder.refreshThirdTab(true);
            recorder.showPage(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
