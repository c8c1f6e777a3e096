/*
 * Builds the same kind of tab-plus-ViewPager screen as MaterialActivity, but passes true to
 * EditorPagerAdapter. It has no starting-page extra, no page-change listener and no EventBus
 * registration. Its close view gets a ToggleClickListener. Between the setup steps, onCreate
 * changes three static fields.
 */
package com.quanevex.screen.recorder;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.sticker.EditorPagerAdapter;
import app.sticker.ToggleClickListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.google.android.material.tabs.TabLayout;

public class MaterialDownloadedActivity extends BaseActivity {
    /**
     * Flipped 28 times per onCreate, an even count, so it ends each call with the value it started
     * with.
     */
    public static boolean toggle = true;
    /**
     * Rises by 14 per onCreate, so after the first call it is 657.
     */
    public static float offsetX = 643.0F;
    /**
     * Rises by 7 per onCreate, so after the first call it is 536.
     */
    public static float offsetY = 529.0F;

    public MaterialDownloadedActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        this.setContentView(R.layout.record_em_fhynanyd_rfyjwnfq_itbsqtfiji);
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.record_em_rfyjwnfq_itbsqtfiji_au);
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.record_em_rfyjwnfq_itbsqtfiji_yq);
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        // As in MaterialActivity, the tabs are linked before the adapter is set, and they fill in
        // once the adapter is attached.
        tabLayout.setupWithViewPager(viewPager);
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        // Passes true where MaterialActivity passes false; otherwise the pager setup is the same.
        viewPager.setAdapter(new EditorPagerAdapter(this.getSupportFragmentManager(), this, true));
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        View vg = this.findViewById(R.id.record_em_rfyjwnfq_itbsqtfiji_gfhp);
        vg.setOnClickListener(new ToggleClickListener(this));
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
        offsetY += 1.0F;
        toggle = !toggle;
        offsetX += 1.0F;
        toggle = !toggle;
    }
}
