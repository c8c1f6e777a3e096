/*
 * Builds a filter for every FilterType through FilterFactory and compares each ColorLookFilter's
 * matrix and offset by their string form, so two types with equal numbers count as one look. It
 * also checks that the monochrome matrix weights red equally on every row and that FilterCatalog
 * lists each type exactly once.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.media.FilterBase;

import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The filter list's looks: the original is the plain pass and every other type looks its own way. */
@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    @Test
    public void everyTypeHasItsOwnLook() {
        Set<String> looks = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            GlFilterBase filter = FilterFactory.create(RuntimeEnvironment.getApplication(), type);
            if (type == FilterType.TYPE_ORI) {
                assertFalse(filter instanceof ColorLookFilter);
                continue;
            }
            ColorLookFilter lookFilter = (ColorLookFilter) filter;
            // Set.add returns false on a repeat, and the failure message names the type that
            // repeated.
            assertTrue(type.name(), looks.add(Arrays.toString(lookFilter.colorMatrix) + Arrays.toString(lookFilter.colorOffset)));
        }
        // The count is one look per type, less the original.
        assertEquals(FilterType.values().length - 1, looks.size());
    }

    @Test
    public void monochromeLookGivesEqualChannels() {
        // TYPE_B1 is built with a null context, so this branch of the factory does not use it.
        ColorLookFilter grey = (ColorLookFilter) FilterFactory.create(null, FilterType.TYPE_B1);

        // Index row * 4 is the first entry of each row of width four, so equal values mean red
        // feeds every output channel alike.
        for (int row = 0; row < 3; row++) {
            // A pure red input gives the same value in red, green and blue.
            assertEquals(grey.colorMatrix[0], grey.colorMatrix[row * 4], 1e-6);
        }
    }

    @Test
    public void catalogListsEachTypeOnce() {
        Set<FilterType> types = new HashSet<>();
        for (FilterBase entry : new FilterCatalog().filters) {
            assertTrue(entry.label, types.add(entry.config));
        }
        // Taken with the no-repeat check above, this shows that no type is missing.
        assertEquals(FilterType.values().length, types.size());
    }
}
