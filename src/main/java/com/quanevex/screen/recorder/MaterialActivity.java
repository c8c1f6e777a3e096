/*
 * Hosts a tabbed ViewPager of EditorPagerAdapter pages, built with the flag false, and opens on
 * the page given by the "material_page" intent extra, defaulting to page 0. Each time the selected
 * page changes, every currently added fragment that implements ParamCallback is notified. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. While registered, a
 * PositionItem event whose index is 17 finishes it. On destroy it closes the database held by
 * MaterialDatabaseHolder and clears that holder's fields.
 */
package com.quanevex.screen.recorder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.draft.media.ParamCallback;
import app.recorder.ui.PositionItem;
import app.sticker.EditorPagerAdapter;
import app.sticker.MaterialDatabaseHolder;
import app.sticker.RecorderCloseListener;
import app.sticker.StartActivityClickListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * A char counter bumped by several lifecycle and paging callbacks; each increment moves it to
     * the next character code.
     */
    public static char eventCount = 'h';

    public MaterialActivity() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        eventCount++;
    }

    @Override
    public void onPageSelected(int position) {
        // getFragments lists only the fragments currently added, so pages that have not been
        // created yet get no notification.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                Iterator fragIt = fragments.iterator();

                while (fragIt.hasNext()) {
                    Fragment fragment = (Fragment) fragIt.next();
                    if (fragment instanceof ParamCallback) {
                        ((ParamCallback) fragment).onEvent("m_Select02", 944.0D, 978);
                    }
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ++eventCount;
        setContentView(R.layout.record_em_fhynanyd_rfyjwnfq);
        ++eventCount;
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.record_em_rfyjwnfq_au);
        ++eventCount;
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.record_em_rfyjwnfq_yq);
        ++eventCount;
        // TabLayout is linked to the pager before the adapter is set; the tabs are filled in once
        // the adapter is attached on the following line.
        tabLayout.setupWithViewPager(viewPager);
        ++eventCount;
        viewPager.setAdapter(new EditorPagerAdapter(this.getSupportFragmentManager(), this, false));
        ++eventCount;
        // ViewPager clamps the requested index to the valid page range. Because the page listener
        // is added only after this call, the initial selection does not trigger onPageSelected.
        viewPager.setCurrentItem(this.getIntent().getIntExtra("material_page", 0));
        ++eventCount;
        viewPager.addOnPageChangeListener(this);
        ++eventCount;
        View vg = this.findViewById(R.id.record_em_rfyjwnfq_gfhp);
        vg.setOnClickListener(new RecorderCloseListener(this));
        ++eventCount;
        this.findViewById(R.id.record_em_rfyjwnfq_xjyynsl).setOnClickListener(new StartActivityClickListener(this));
        ++eventCount;
        // Must stay paired with the unregister call in onDestroy, or EventBus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        ++eventCount;
    }

    @Override
    public void onDestroy() {
        MaterialDatabaseHolder materialDatabaseHolder = MaterialDatabaseHolder.getInstance(null);
        // The database is closed before the reference is dropped, so the open handle is not simply
        // discarded.
        if (materialDatabaseHolder.database != null) {
            materialDatabaseHolder.database.close();
        }

        materialDatabaseHolder.database = null;
        // Clears the holder's static instance field as well as its database field.
        MaterialDatabaseHolder.instance = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ++eventCount;
    }

    /**
     * MAIN delivery means finish() runs on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionItem positionHot) {
        // Null events and events with any index other than 17 are ignored.
        if (positionHot != null && positionHot.index == 17) {
            this.finish();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ++eventCount;
    }

    public static String passThrough(String value) {
        return value;
    }
}
