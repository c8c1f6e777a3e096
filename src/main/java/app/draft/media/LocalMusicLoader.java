/*
 * Queries the device's external audio library and, when at least one track exists, adds a "Local"
 * group to the fragment's groups. It then fills that group's track list with one MusicBean per
 * row, holding the title, file path and length in seconds. The query and the cursor walk run on
 * the thread that runs this task. Afterwards a ReportRunnable is posted to the fragment's handler
 * in every case: success, an empty result or a caught exception. The cursor is closed in the
 * finally block, so it is released on all paths.
 */
package app.draft.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;
import com.prirara.newvideo.creator.material.bean.music.MusicGroupBean;
import com.prirara.newvideo.creator.material.bean.music.MusicMaterial;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhQthfq;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicLoader implements Runnable {
    public final Context context;
    public final MusicPickerFragment musicManager;

    /**
     * The context is used only for its ContentResolver. The fragment supplies both the groups list
     * to extend and the handler for the closing post.
     */
    public LocalMusicLoader(MusicPickerFragment manager, Context context) {
        musicManager = manager;
        this.context = context;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // Declared outside the try so the finally block can close it whatever happens inside.
        Cursor c = null;
        try {
            // Rows come sorted by file path in descending order. Every column read below must be
            // part of PROJECTION_COLUMNS.
            c = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Recorder_em_RzxnhQthfq.PROJECTION_COLUMNS,
                    null, null, MediaStore.Audio.Media.DATA + " DESC");
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.weight += 1.0F;

            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
            // A null cursor or zero rows adds no group at all, so the fragment's groups stay
            // unchanged and only the ReportRunnable runs.
            if (c != null && c.getCount() > 0) {
                MusicGroupBean bean = new MusicGroupBean();
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                // The group id is a fixed negative value, not a row id. Every track below copies
                // it through setG_id, so each track bean carries this group's id.
                bean.setId(-123);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                // The sort number, the name and the asset icon set next are constants, so every
                // run that finds tracks builds the same group header.
                bean.setSort_num(1);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                bean.setName("Local");
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                bean.setIcon("file:///android_asset/music/my/music_icon.png");
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                List<MusicBean> mMusicBeans = new ArrayList<>();
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                // The track list is handed to setConf while still empty and is filled only in the
                // loop below, after the group has already been added to the fragment's groups.
                bean.setConf(mMusicBeans);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                // This appends rather than replaces, so a second run that finds tracks adds
                // another Local group. If an exception is thrown during the loop, the group stays
                // added with only the rows read before the failure.
                MusicPickerFragment.getGroups(musicManager).add(bean);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                // A fresh cursor sits before the first row, so moveToNext visits each row once, in
                // the query's descending path order.
                while (c.moveToNext()) {

                    // The DATA column holds the file path. The same string is later stored twice,
                    // as the album and as the data URL.
                    String url = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    String title = c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    long duration = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;

                    MusicBean musicBean = new MusicBean();
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    // Each track bean is flagged local and given the group's id before its
                    // material is attached.
                    musicBean.setLocal(true);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    musicBean.setG_id(bean.getId());
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicMaterial material = new MusicMaterial();
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    material.setName(title);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    material.setAlbum(url);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    material.setData_url(url);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    // The cast binds before the division, so the long is narrowed to int first and
                    // then divided as an int: 185999 ms becomes 185 seconds, and the remainder is
                    // dropped.
                    material.setTime((int) duration / 1000);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    musicBean.setMaterial(material);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    // Rows are appended in cursor order, so the group's list follows the
                    // descending path sort.
                    mMusicBeans.add(musicBean);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.weight += 1.0F;

                    MusicPickerFragment.counter4 += 1;
                    MusicPickerFragment.identity((String) null);
                    MusicPickerFragment.counter4 += 1;
                }
                // Closes the cursor as soon as the rows are read; the finally block also closes it
                // on the empty and failing paths.
                c.close();
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.weight += 1.0F;

                MusicPickerFragment.counter4 += 1;
                MusicPickerFragment.identity((String) null);
                MusicPickerFragment.counter4 += 1;
            }
        } catch (Exception e) {
            // Any Exception, from the query or from reading a row, is printed and swallowed, so
            // run returns normally and the finally block still posts the report.
            e.printStackTrace();
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.weight += 1.0F;

            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
        } finally {
            if (c != null) {
                c.close();
            }
            // Posting hands the follow-up to the handler's looper thread instead of the thread
            // running this task. The post happens after the cursor is closed, even when no group
            // was added, so the receiver must cope with an unchanged group list.
            MusicPickerFragment.getHandler(musicManager).post(new ReportRunnable(this));
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.weight += 1.0F;

            MusicPickerFragment.counter4 += 1;
            MusicPickerFragment.identity((String) null);
            MusicPickerFragment.counter4 += 1;
        }
    }
}
