/*
 * Host-side checks of widgets and of ObjectPool, using the dashboard only as a Context. The pool
 * tests use a subclass that numbers each element it creates and logs the ones recycled. From those
 * two records each test can tell whether an element was made, reused or recycled for another
 * position.
 */
package com.ixlerel.dev924712.app1100710;

import static org.junit.Assert.*;

import android.support.v7.preference.PreferenceViewHolder;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest
{
    @Test
    public void launcherListDropsItsAdapterWhenDetached()
    {
        // The dashboard's list must have its adapter while it is attached.
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        RecyclerView list = dashboard.findViewById(R.id.list);
        assertNotNull(list.getAdapter());
        ((ViewGroup) list.getParent()).removeView(list);
        // Removing the list from its parent detaches it from the window, and the list is expected
        // to drop its adapter then.
        assertNull(list.getAdapter());
    }

    @Test
    public void checkboxPreferenceTitleWraps()
    {
        DashboardActivity host = Robolectric.setupActivity(DashboardActivity.class);
        LinearLayout row = new LinearLayout(host);
        TextView title = new TextView(host);
        title.setId(android.R.id.title);
        // Single-line means maxLines 1, so the assertion can tell whether binding lifted that
        // limit.
        title.setSingleLine(true);
        row.addView(title);
        CheckBox checkbox = new CheckBox(host);
        checkbox.setId(android.R.id.checkbox);
        row.addView(checkbox);

        CustomCheckboxPreference preference = new CustomCheckboxPreference(host);
        preference.setTitle("A title long enough to need a second line on a narrow screen");
        // The wrapped row lets the preference find its title and checkbox by the platform ids.
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertNotEquals(1, title.getMaxLines());
    }

    /**
     * Numbers its elements in creation order and records what is recycled.
     */
    static final class Pool extends ObjectPool<int[]>
    {
        int created;
        final List<Integer> recycled = new ArrayList<>();

        Pool(int minSize, int chunkSize)
        {
            super(minSize, chunkSize);
        }

        @Override
        protected int[] create()
        {
            // Each element is a one-int array holding its creation number: the first is 0 and the
            // next is 1.
            return new int[] {created++};
        }

        @Override
        protected void recycle(int[] element)
        {
            // Logs the creation number of the element handed back.
            recycled.add(element[0]);
        }

        @Override
        protected int[][] newArray(int length)
        {
            // The generic element type needs a concrete array factory for the pool's storage.
            return new int[length][];
        }
    }

    @Test
    public void directPoolKeepsOneElementPerPosition()
    {
        Pool pool = new Pool(16, 8);
        pool.ensureCapacity(4, 10);
        int[] third = pool.get(3);
        assertSame(third, pool.get(3));
        assertNotSame(third, pool.get(9));
        // Only requested positions create elements: positions 3 and 9 give 2, and none is
        // recycled.
        assertEquals(2, pool.created);
        assertTrue(pool.recycled.isEmpty());
    }

    @Test
    public void ringPoolRecyclesASlotForAnotherPosition()
    {
        Pool pool = new Pool(2, 4);
        pool.ensureCapacity(4, 100);
        int[] first = pool.get(1);
        assertSame(first, pool.get(1));
        assertTrue(pool.recycled.isEmpty());
        // With 4 slots, position 5 maps to slot 1 (5 % 4 = 1), so element 0 is recycled and handed
        // out again instead of a new one being made.
        assertSame(first, pool.get(5));
        assertEquals(Collections.singletonList(0), pool.recycled);
        assertEquals(1, pool.created);
    }

    @Test
    public void ringGrowthRoundsToChunksAndMovesTaggedElements()
    {
        Pool pool = new Pool(2, 8);
        pool.ensureCapacity(8, 100);
        int[] tagged = pool.get(13);
        // chunkSize 8 with capacity 16 gives 24 slots, so 13 moves from slot 5 to slot 13.
        pool.ensureCapacity(16, 100);
        assertSame(tagged, pool.get(13));
        // Slot 5 is empty after the move, so this call creates the second element.
        pool.get(5);
        assertEquals(2, pool.created);
        assertTrue(pool.recycled.isEmpty());
        // 37 % 24 = 13: the slot's element is recycled before it serves 37.
        assertSame(tagged, pool.get(37));
        assertEquals(Collections.singletonList(0), pool.recycled);
    }
}
