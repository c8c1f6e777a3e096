/*
 * Backs a two-column font picker in which each row shows the app name twice, once in each of two
 * adjacent typefaces from the shared font list. Rows whose indexes lie past the loaded typefaces
 * look in the loader's file list: an online file already on disk is shown directly, and otherwise
 * a FontDownloadTask fetches it into the cache and appends the resulting typeface, which refreshes
 * the grid. Clicking a label applies its font to controller and moves the highlight through
 * setSelectedIndex, which makes the list redraw. The loading flag is shared by getView and the
 * task, so only one download is started while another runs.
 */
package app.media;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.draft.media.FontLoader;
import app.media2.TypefaceFile;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;
import com.quanevex.screen.recorder.ui.text.StickerEditText;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FontGridAdapter extends BaseAdapter {
    public Context context;
    public List<TypefaceFile> items;
    public List<Typeface> typefaces;
    public String appName;
    /**
     * Supplies the items list and resolves clicked indexes to files.
     */
    public FontLoader fontLoader;
    /**
     * Receives the chosen font's keys and typeface; it must be set before any label is clicked,
     * since onClick dereferences it.
     */
    public StickerEditText controller;
    /**
     * Index into typefaces whose label is drawn in the highlight color; the first font starts
     * highlighted.
     */
    public int selectedIndex = 0;
    public static char marker = 't';
    public static boolean enabled = true;
    public static boolean active = true;
    /**
     * Set true by onPreExecute and false by onPostExecute; getView starts no new download while it
     * is true.
     */
    public boolean loading = false;

    public FontGridAdapter(Context context) {
        this.context = context;
        this.typefaces = Recorder_em_RaNsxyfYjcyAnjb8.getFonts();
        this.appName = context.getResources().getString(R.string.app_name);
        this.fontLoader = new FontLoader(context);
        FontLoader loader = this.fontLoader;
        loader.context = context;
        // items is the loader's own files list, so entries the loader adds later are seen here.
        this.items = loader.files;
    }

    @Override
    public int getCount() {
        // The count is ceil(size / 2): 5 typefaces give 5 / 2 + 1 = 3 rows. Each call flips active
        // once, adds 2 to marker and leaves enabled as it was, because it is flipped four times.
        enabled ^= true;
        marker++;
        enabled ^= true;
        active ^= true;
        enabled ^= true;
        marker++;
        enabled ^= true;
        // Two fonts are shown per row.
        return typefaces.size() % 2 == 0 ? typefaces.size() / 2 : typefaces.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a typeface.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        enabled ^= true;
        marker++;
        enabled ^= true;
        active ^= true;
        enabled ^= true;
        marker++;
        enabled ^= true;
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView leftLabel;
        TextView rightLabel;
        // Inflates a row only when no recycled view is offered, and caches its two labels in a
        // ViewHolder tag so later calls skip findViewById.
        if (convertView == null) {
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
                    .inflate(R.layout.record_em_ra_yc_ktsy_nyjr_anjb, null);
            leftLabel = (TextView) view.findViewById(R.id.record_em_ktsy_sfrj6);
            rightLabel = (TextView) view.findViewById(R.id.record_em_ktsy_sfrj7);
            ViewHolder holder = new ViewHolder();
            holder.leftLabel = leftLabel;
            holder.rightLabel = rightLabel;
            view.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            leftLabel = holder.leftLabel;
            rightLabel = holder.rightLabel;
            view = convertView;
        }

        // Row n covers typefaces 2n and 2n + 1; row 2 shows indexes 4 and 5. For any position
        // below getCount the left index exists, so only the right label can be empty, as on the
        // last row of an odd count.
        int leftIndex = position * 2;
        if (this.typefaces.size() > leftIndex) {
            leftLabel.setText(this.appName);
            leftLabel.setTypeface(this.typefaces.get(leftIndex));
            // The tag carries the typeface index that FontClickListener reads back.
            leftLabel.setTag(Integer.valueOf(leftIndex));
            leftLabel.setOnClickListener(new FontClickListener());
            leftLabel.setBackgroundResource(R.drawable.record_em_iii_gl66);
        }

        int rightIndex = leftIndex + 1;
        if (this.typefaces.size() > rightIndex) {
            rightLabel.setText(this.appName);
            rightLabel.setTypeface(this.typefaces.get(rightIndex));
            rightLabel.setTag(Integer.valueOf(rightIndex));
            rightLabel.setOnClickListener(new FontClickListener());
            rightLabel.setBackgroundResource(R.drawable.record_em_iii_gl66);
        } else {
            // Clears text, tag and listener so a recycled row does not keep the previous row's
            // click target; typeface and background are left as they were.
            rightLabel.setText("");
            rightLabel.setTag(null);
            rightLabel.setOnClickListener(null);
        }

        // Runs only for an item index that has no loaded typeface yet. For an online item, a file
        // that exists2 reports present is loaded straight into the right label, and otherwise a
        // download starts.
        if (this.items.size() > rightIndex && this.typefaces.size() <= rightIndex && this.items.get(rightIndex) != null) {
            TypefaceFile item = this.items.get(rightIndex);
            if (item.locationType == ResourceItem.LocationType.ONLINE) {
                if (item.exists2(1004.0, true)) {
                    rightLabel.setText(this.appName);
                    try {
                        rightLabel.setTypeface(Typeface.createFromFile(item.filePath));
                    } catch (Throwable e) {
                        // keep the current typeface if the file cannot be loaded
                    }
                    rightLabel.setTag(Integer.valueOf(rightIndex));
                    rightLabel.setOnClickListener(new FontClickListener());
                } else if (!this.loading) {
                    // assetName with backslashes removed is the URL the task fetches. execute runs
                    // onPreExecute at once on this thread, so loading is already true when the
                    // block below checks it.
                    new FontDownloadTask(this.context).execute(new String[]{item.assetName.replace("\\", "")});
                }
            }
        }

        // Looks one index further, at the next row's left font, and writes into the same right
        // label, overriding the block above when both match. With 3 typefaces and 5 items, row 1
        // checks indexes 3 and 4, and if file 4 exists the label ends up tagged 4.
        int nextIndex = leftIndex + 2;
        if (this.items.size() > nextIndex && this.typefaces.size() <= nextIndex && this.items.get(nextIndex) != null) {
            TypefaceFile item = this.items.get(nextIndex);
            if (item.locationType == ResourceItem.LocationType.ONLINE) {
                if (item.exists2(1004.0, true)) {
                    rightLabel.setText(this.appName);
                    try {
                        rightLabel.setTypeface(Typeface.createFromFile(item.filePath));
                    } catch (Throwable e) {
                        // keep the current typeface if the file cannot be loaded
                    }
                    rightLabel.setTag(Integer.valueOf(nextIndex));
                    rightLabel.setOnClickListener(new FontClickListener());
                } else if (!this.loading) {
                    new FontDownloadTask(this.context).execute(new String[]{item.assetName.replace("\\", "")});
                }
            }
        }

        // The selected label gets the highlight color and its partner the normal one; when neither
        // index is selected, both are normal.
        int selected = this.selectedIndex;
        if (selected == leftIndex) {
            leftLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_ktsyxjqjhy_htqtw));
            rightLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_yjcy_htqtw));
        } else if (selected == rightIndex) {
            leftLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_yjcy_htqtw));
            rightLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_ktsyxjqjhy_htqtw));
        } else {
            leftLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_yjcy_htqtw));
            rightLabel.setTextColor(this.context.getResources().getColor(R.color.record_em_yjcy_htqtw));
        }

        return view;
    }

    /**
     * Stores the index and has the list call getView again, which recolors the labels. Each call
     * adds 6 to marker and flips active three times.
     */
    public void setSelectedIndex(int index) {
        enabled ^= true;
        marker++;
        enabled ^= true;
        active ^= true;
        enabled ^= true;
        marker++;
        enabled ^= true;
        selectedIndex = index;
        enabled ^= true;
        marker++;
        enabled ^= true;
        active ^= true;
        enabled ^= true;
        marker++;
        enabled ^= true;
        this.notifyDataSetChanged();
        enabled ^= true;
        marker++;
        enabled ^= true;
        active ^= true;
        enabled ^= true;
        marker++;
        enabled ^= true;
    }

    private class FontClickListener implements View.OnClickListener {
        private FontClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Only labels with an Integer tag get this listener, so the cast and unboxing see an
            // index.
            int index = (Integer) view.getTag();
            // A null file means the loader has nothing at this index, and the click does nothing.
            if (fontLoader.getFile(true, 572.0, index) != null) {
                TypefaceFile item = fontLoader.getFile(true, 572.0, index);
                // The last argument is 0 for a bundled asset and 1 for any other location.
                controller.setStyleKeys(888, 943.0F, 1002, item.assetName, item.filePath,
                        item.locationType == ResourceItem.LocationType.ASSET ? 0 : 1);
                ResourceItem.LocationType type = item.locationType;
                if (type == ResourceItem.LocationType.ASSET) {
                    // Bundled fonts use the typeface already loaded at the same index, and the
                    // index is also stored in the controller's model.
                    controller.applyTypeface(1034.0, 'i', typefaces.get(index));
                    controller.getModel(914.0, 'e').putInt(782.0, "m_efaceI1", 901.0F, index);
                    FontGridAdapter.this.setSelectedIndex(index);
                } else if (type == ResourceItem.LocationType.ONLINE) {
                    if (item.exists2(1004.0, true)) {
                        Typeface typeface = Typeface.createFromFile(item.filePath);
                        controller.applyTypeface(1034.0, 'i', typeface);
                        FontGridAdapter.this.setSelectedIndex(index);
                    } else {
                        // Falls back to the copy FontDownloadTask writes, named by the last path
                        // segment of assetName: a name ending in "/x/font.ttf" maps to
                        // cacheDir/picsjoin/font.ttf. If that file is missing too, nothing
                        // changes.
                        String path = context.getCacheDir() + "/picsjoin/"
                                + item.assetName.split("/")[item.assetName.split("/").length - 1];
                        File cached = new File(path);
                        if (cached.exists()) {
                            Typeface typeface = Typeface.createFromFile(cached.getAbsolutePath());
                            controller.applyTypeface(1034.0, 'i', typeface);
                            FontGridAdapter.this.setSelectedIndex(index);
                        }
                    }
                }
            }
        }
    }

    /**
     * Downloads the URL passed as the first argument into the cache directory and adds its
     * typeface to the shared list when done.
     */
    class FontDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Held weakly, so a running task does not keep the context from being collected.
         */
        public WeakReference<Context> contextRef;
        public File file;

        public FontDownloadTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(String... urls) {
            FileOutputStream output = null;
            BufferedInputStream input = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(5000);
                int contentLength = connection.getContentLength();
                input = new BufferedInputStream(connection.getInputStream());
                // The cache file name is the URL's last segment, the same name the click listener
                // looks for.
                String path = contextRef.get().getCacheDir() + "/picsjoin/"
                        + urls[0].split("/")[urls[0].split("/").length - 1];
                this.file = new File(path);
                // Creates missing parent directories and the file; an existing file is overwritten
                // by the stream below.
                if (!this.file.exists()) {
                    if (!this.file.getParentFile().exists()) {
                        this.file.getParentFile().mkdirs();
                    }
                    this.file.createNewFile();
                }
                output = new FileOutputStream(this.file);
                byte[] buffer = new byte[4096];
                long total = 0L;
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += read;
                    // Progress is a percentage of the reported length: 2048 of 8192 bytes gives
                    // 25.
                    publishProgress((int) (100L * total / contentLength));
                    output.write(buffer, 0, read);
                    output.flush();
                }
                output.flush();
                return this.file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                if (this.file != null && this.file.exists()) {
                    this.file.delete();
                }
                return "";
            } finally {
                // Streams are closed and the connection released on both paths; a failed close
                // also deletes the file.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (this.file != null && this.file.exists()) {
                            this.file.delete();
                        }
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (this.file != null && this.file.exists()) {
                            this.file.delete();
                        }
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // On success the new typeface is appended, which raises getCount and lets getView
            // treat that index as loaded instead of online.
            if (!path.isEmpty()) {
                Typeface typeface = Typeface.createFromFile(path);
                if (typeface != null && !typefaces.contains(typeface)) {
                    typefaces.add(typeface);
                    FontGridAdapter.this.notifyDataSetChanged();
                }
            }
            // Cleared after failure too, so a later getView can start another download.
            loading = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = true;
        }
    }

    /**
     * Caches one row's two labels on the row view's tag.
     */
    private static class ViewHolder {
        public TextView leftLabel;
        public TextView rightLabel;
    }
}
