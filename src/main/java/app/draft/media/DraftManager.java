/*
 * Saves Parcelable drafts as Base64 text files under external storage, in <package>/draft/<id>,
 * and reads them back into a Parcel. It keeps the saved ids as a JSON string array in the
 * "draft_file" preference and also builds EXIF-rotated thumbnails for images and videos. saveDraft
 * marshals the object through parcelToBytes, writes the file and only then appends the id to the
 * stored list, while saveDraftList replaces that list as a whole. readDraft reverses saveDraft, so
 * the two must agree on the folder path and the Base64 flags. Every method except saveDraftList
 * also updates the shared static flag and counter, and the image branch of loadThumbnail updates
 * BitmapLoader's static tick and floatCounter.
 */
package app.draft.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import app.media.AppPrefs;

public class DraftManager extends EmptyStubA {
    /**
     * Set true in the static initializer; every change site flips it twice in a row, so each call
     * leaves it as it found it.
     */
    public static boolean flag;
    /**
     * Starts at 301 and grows by one at each paired flip; as a float, once it reaches 16,777,216
     * adding 1.0F no longer changes it.
     */
    public static float counter;

    static {
        float dyn0 = 3188.0F;
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_NbkpdEdsv50=" + dyn0);
        float dyn1 = 1838.0F;
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + dyn1);
        float dyn2 = 1652.0F;
        Log.d("UnusedCode", "m_kcc_NbkpdEdsv601=" + dyn2);
        boolean dyn3 = true;
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + dyn3);
        float dyn4 = 1274.0F;
        Log.d("UnusedCode", "m_on_mvkcc_N1=" + dyn4);
        int dyn5 = 1176;
        Log.d("UnusedCode", "m_bkpdEdsv702=" + dyn5);
        flag = true;
        counter = 301.0F;
    }

    // Writes the draft as Base64 into the app's "draft" folder and records its id in the preferences.
    public static void saveDraft(Context context, Parcelable draft, String draftId) {
        BufferedWriter writer = null;
        // A null draft, a null context or an empty id returns before any folder, file or
        // preference is touched.
        if (draft == null || context == null || TextUtils.isEmpty(draftId)) {
            return;
        }
        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        // canBeSave gates the write: it becomes true only if the draft folder already exists as a
        // directory or mkdirs creates it, and any exception while resolving the path leaves it
        // false so the method ends silently.
        boolean canBeSave = false;
        boolean written = false;
        try {
            File dir = new File(android.os.Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + context.getPackageName() + File.separator
                    + "draft");
            flag = !flag;
            counter += 1.0F;
            flag = !flag;
            if (!dir.exists()) {
                canBeSave = dir.mkdirs();
            } else {
                // An existing plain file named "draft" gives false here, so nothing is written and
                // no id is recorded.
                canBeSave = dir.isDirectory();
            }
        } catch (Exception e) {
        }

        if (canBeSave) {
            try {
                // Flag 0 is Base64.DEFAULT, which wraps the output into lines of 76 characters;
                // readDraft joins the lines again without separators before decoding, which keeps
                // both sides compatible.
                String info = Base64.encodeToString(parcelToBytes(draft), 0);
                // The raw draftId is the file name, and FileOutputStream truncates by default, so
                // saving again under the same id replaces the earlier file contents.
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(new File(
                                android.os.Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath()
                                        + File.separator
                                        + context.getPackageName()
                                        + File.separator
                                        + "draft"
                                        + File.separator
                                        + draftId))));

                writer.write(info);
                writer.flush();
                // Set only after write and flush both succeed, so a failed write leaves the
                // preference list untouched.
                written = true;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            if (!written) {
                return;
            }
            try {
                // The list lives as a JSON array string under a key and preference name that are
                // both "draft_file"; an empty or missing value starts a fresh list.
                String jsonStr = AppPrefs.loadPreference(context,
                        "draft_file", "draft_file");
                List<String> draftIdList = new ArrayList<String>();
                if (!TextUtils.isEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<List<String>>() {
                    }.getType();
                    draftIdList = gson.fromJson(jsonStr, type);
                }
                // No duplicate check: saving id "a" twice stores ["a","a"] while only one file
                // exists.
                draftIdList.add(draftId);
                AppPrefs.savePreference(context, "draft_file",
                        "draft_file", new Gson().toJson(draftIdList,
                                new TypeToken<List<String>>() {
                                }.getType()));
            } catch (Exception e) {
                // Malformed stored JSON makes fromJson throw, so the preference keeps its old
                // value even though the file is already written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Serializes through a pooled Parcel: writeToParcel with flags 0, then marshall copies the raw
     * bytes out before recycle returns the Parcel to the pool. The bytes are in the platform
     * Parcel format, so only Parcel.unmarshall, as used by readDraft, can read them. A null
     * argument throws NullPointerException at writeToParcel.
     */
    public static byte[] parcelToBytes(Parcelable parcelable) {
        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        Parcel parcel = Parcel.obtain();

        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        parcel.setDataPosition(0);

        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        parcelable.writeToParcel(parcel, 0);

        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        byte[] bytes = parcel.marshall();

        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        parcel.recycle();

        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        return bytes;
    }

    /**
     * Overwrites the same "draft_file" preference that saveDraft appends to, so ids missing from
     * draftList drop out of the record while their files stay on disk. Null arguments return
     * without change, and a failed save is swallowed.
     */
    @SuppressWarnings("unchecked")
    public static void saveDraftList(ArrayList<String> draftList, Context context) {
        if (draftList == null || context == null) {
            return;
        }

        try {
            AppPrefs.savePreference(context, "draft_file",
                    "draft_file", new Gson().toJson(draftList,
                            new TypeToken<ArrayList<String>>() {
                            }.getType()));
        } catch (Exception e) {
        }
    }

    // Loads a scaled thumbnail (first frame for videos) and applies the EXIF rotation.
    public static Bitmap loadThumbnail(String filePath, int thumbSize,
                                       boolean isVideo) {
        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        // Stays null for an empty path or a failed decode, and null is then returned, because
        // createBitmap below throws on a null bitmap and that exception is caught.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(filePath)) {
            if (isVideo) {
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;
                    // An invalid path throws from setDataSource; the catch prints it and the frame
                    // stays null.
                    retriever.setDataSource(filePath);
                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;
                    // With no time argument the retriever chooses the frame itself; a null result
                    // skips scaling.
                    bitmap = retriever.getFrameAtTime();
                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;
                } catch (Exception e) {
                    e.printStackTrace();

                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;
                } finally {
                    // Release runs in finally, so the retriever is freed even when setDataSource
                    // or frame extraction fails.
                    try {
                        if (retriever != null) {
                            retriever.release();
                        }
                        flag = !flag;
                        counter += 1.0F;
                        flag = !flag;
                    } catch (Exception e) {
                        e.printStackTrace();

                        flag = !flag;
                        counter += 1.0F;
                        flag = !flag;
                    }
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap = BitmapLoader.scaleBitmap(bitmap, thumbSize);
                }

                flag = !flag;
                counter += 1.0F;
                flag = !flag;
            } else {
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                // First pass reads only the header: the call fills outWidth and outHeight without
                // allocating pixels, so full-size images are never decoded just to measure them.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                int imageHeight = options.outHeight;
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                int imageWidth = options.outWidth;
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                int inSampleSize = 1;

                // Sample size is the larger rounded ratio. A 4000x3000 image with thumbSize 200
                // gives widthRatio 20 and heightRatio 15, so 20, which the decoder rounds down to
                // the power of two 16 and decodes at about 250x188 before scaleBitmap. Images
                // within thumbSize keep 1. A thumbSize of 0 makes the ratio Infinity, which
                // Math.round turns into Integer.MAX_VALUE.
                if (imageHeight > thumbSize || imageWidth > thumbSize) {
                    final int heightRatio = Math.round((float) imageHeight
                            / (float) thumbSize);
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                    final int widthRatio = Math.round((float) imageWidth
                            / (float) thumbSize);
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                    inSampleSize = heightRatio < widthRatio ? widthRatio
                            : heightRatio;
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                }

                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                Bitmap tmpBitmap = BitmapFactory.decodeFile(filePath, options);
                BitmapLoader.tick++;
                BitmapLoader.floatCounter += 1.0F;
                BitmapLoader.tick++;
                if (tmpBitmap != null) {
                    bitmap = BitmapLoader.scaleBitmap(tmpBitmap, thumbSize);
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                    // scaleBitmap may return its argument; the intermediate is recycled only when
                    // a different bitmap came back, so the returned bitmap is never recycled here.
                    if (tmpBitmap != bitmap) {
                        if (!tmpBitmap.isRecycled()) {
                            tmpBitmap.recycle();
                        }
                        BitmapLoader.tick++;
                        BitmapLoader.floatCounter += 1.0F;
                        BitmapLoader.tick++;
                    }
                    BitmapLoader.tick++;
                    BitmapLoader.floatCounter += 1.0F;
                    BitmapLoader.tick++;
                }
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
            }
            try {
                ExifInterface exif = new ExifInterface(filePath);
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
                // A missing orientation tag reads as NORMAL, which leaves the matrix at identity.
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
                Matrix matrix = new Matrix();
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
                // Only the three pure rotations change the matrix; mirrored orientations (flips,
                // transpose, transverse) come out neither mirrored nor rotated. A 200x150 bitmap
                // tagged ROTATE_90 comes out 150x200.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        flag = !flag;
                        counter += 1.0F;
                        flag = !flag;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        flag = !flag;
                        counter += 1.0F;
                        flag = !flag;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        flag = !flag;
                        counter += 1.0F;
                        flag = !flag;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                    case ExifInterface.ORIENTATION_UNDEFINED:
                    default:
                        break;

                }
                // Runs for every orientation, including identity, with filtering on for the
                // rotated pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                flag = !flag;
                counter += 1.0F;
                flag = !flag;

            } catch (Exception e) {
                e.printStackTrace();

                flag = !flag;
                counter += 1.0F;
                flag = !flag;
            }
        }

        return bitmap;
    }

    // Reads a Base64 draft file back into a Parcel positioned at its start.
    public static Parcel readDraft(Context context, String fileName) {

        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        java.io.BufferedReader reader = null;

        flag = !flag;
        counter += 1.0F;
        flag = !flag;
        StringBuilder info = new StringBuilder();

        flag = !flag;
        counter += 1.0F;
        flag = !flag;

        // Stays null for a missing or unreadable file (FileNotFoundException is an IOException),
        // an empty file or text that is not valid Base64 (IllegalArgumentException); these are
        // printed and null is returned. A null context throws NullPointerException, which is not
        // caught.
        Parcel parcel = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(new java.io.File(
                                    android.os.Environment
                                            .getExternalStorageDirectory()
                                            .getAbsolutePath()
                                            + File.separator
                                            + context.getPackageName()
                                            + File.separator
                                            + "draft"
                                            + File.separator + fileName))));

            flag = !flag;
            counter += 1.0F;
            flag = !flag;

            flag = !flag;
            counter += 1.0F;
            flag = !flag;

            flag = !flag;
            counter += 1.0F;
            flag = !flag;

            String readLine = null;

            // Lines are concatenated with no separator, which strips the line breaks that
            // Base64.DEFAULT put in during saveDraft.
            while ((readLine = reader.readLine()) != null) {
                info.append(readLine);
                flag = !flag;
                counter += 1.0F;
                flag = !flag;
            }

            String data = info.toString();
            flag = !flag;
            counter += 1.0F;
            flag = !flag;

            if (TextUtils.isEmpty(data)) {
                return parcel;
            }

            byte[] bytes = Base64.decode(data, 0);

            parcel = Parcel.obtain();

            parcel.unmarshall(bytes, 0, bytes.length);

            // unmarshall leaves the position at the end of the data, so rewinding lets the caller
            // read from the first field. The caller owns the returned Parcel and should recycle
            // it.
            parcel.setDataPosition(0);

            flag = !flag;
            counter += 1.0F;
            flag = !flag;

        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();

            flag = !flag;
            counter += 1.0F;
            flag = !flag;

        } finally {
            if (reader != null) {
                try {
                    reader.close();

                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;

                } catch (IOException e) {
                    e.printStackTrace();

                    flag = !flag;
                    counter += 1.0F;
                    flag = !flag;
                }
            }
        }
        return parcel;

    }

}
