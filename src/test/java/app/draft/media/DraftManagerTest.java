/*
 * Checks, on Robolectric's application context, how DraftManager stores drafts and the list that
 * names them. Saving appends the draft's name to the "draft_file" preference as a bracketed,
 * quoted list, and readDraft gives back a Parcel that the saved Point can be rebuilt from.
 * saveDraftList writes the list as given, and a name with no saved draft reads as null.
 */
package app.draft.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;

import app.media.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drafts' data as the works screen reads it: each draft is a file under
 * <external>/<package>/draft/, and the pref list "draft_file" names them in order.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the list under the key "draft_file" in the preference file of the same name, as the
     * raw string the asserts compare.
     */
    private String draftList() {
        return AppPrefs.loadPreference(context, "draft_file", "draft_file");
    }

    @Test
    public void savedDraftIsListedAndReadsBack() {
        // The saves run in this order, and the list keeps that order, so draft_100 comes first.
        DraftManager.saveDraft(context, new Point(3, 4), "draft_100");
        DraftManager.saveDraft(context, new Point(5, 6), "draft_200");

        assertEquals("[\"draft_100\",\"draft_200\"]", draftList());
        // Reading the second draft and getting (5, 6) back shows each name maps to its own data
        // rather than to the latest save.
        Parcel parcel = DraftManager.readDraft(context, "draft_200");
        Point point = new Point();
        point.readFromParcel(parcel);
        assertEquals(new Point(5, 6), point);
    }

    @Test
    public void deleteRewritesTheListWithTheRest() {
        DraftManager.saveDraft(context, new Point(1, 1), "draft_100");
        DraftManager.saveDraft(context, new Point(2, 2), "draft_200");

        // The list is replaced whole, not edited by name. An empty list is stored as "[]" rather
        // than removing the key.
        DraftManager.saveDraftList(new ArrayList<>(Arrays.asList("draft_200")), context);
        assertEquals("[\"draft_200\"]", draftList());
        DraftManager.saveDraftList(new ArrayList<String>(), context);
        assertEquals("[]", draftList());
    }

    @Test
    public void missingDraftFileReadsAsNull() {
        // Nothing was ever saved under this name, so readDraft returns null instead of throwing.
        assertNull(DraftManager.readDraft(context, "draft_gone"));
    }
}
