/*
 * Checks the Utils helpers under Robolectric: two arithmetic results compared exactly, a map copy
 * that keeps its own contents after the source changes and rejects changes, concatenation of
 * alternating strings and ints, and a RecyclerView label built onto a given StringBuilder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared string and arithmetic helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void arithmeticAndCopiesFollowTheirRules() {
        assertEquals(7f, Utils.scaleDifference(12, 10, 3, 1), 0);
        assertEquals(11, Utils.scaleAndOffset(7, 3, 2, 1));
        HashMap<String, Integer> source = new HashMap<>(Map.of("a", 1));
        Map<?, ?> copy = Utils.unmodifiableCopy(source);
        // The source changes after the copy is made, so a size of 1 shows the copy does not follow
        // its source.
        source.put("b", 2);
        assertEquals(1, copy.size());
        // Mutation through the copy is rejected.
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());
        assertEquals("x1y2", Utils.concatInts("x", 1, "y", 2));
    }

    @Test
    public void recyclerViewLabelNamesTheViewItsAdapterLayoutAndContext() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layout);
        // No adapter is set, so it prints as null; a space follows the builder's existing "label:"
        // text.
        assertEquals("label: " + view + ", adapter:null, layout:" + layout + ", context:" + view.getContext(),
                Utils.appendRecyclerViewLabel(view, new StringBuilder("label:")));
    }
}
