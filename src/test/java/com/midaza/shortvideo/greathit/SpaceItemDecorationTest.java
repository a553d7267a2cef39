/*
 * Asks SpaceItemDecoration for the offsets of three plain child views of a RecyclerView at a fixed
 * density. Only the first item gets a top gap, and every item gets a bottom gap of the same size.
 */
package com.midaza.shortvideo.greathit;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {
    @Test
    @Config(qualifiers = "420dpi")
    public void everyItemGetsABottomGapOnlyTheFirstATopGap() {
        // Setting the 420dpi qualifier fixes the density at 2.625, which makes the pixel size
        // exact.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            list.addView(new View(RuntimeEnvironment.getApplication()));
        }
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        for (int i = 0; i < 3; i++) {
            Rect outRect = new Rect();
            // A fresh Rect for each item, so no offset from a previous item carries over.
            decoration.getItemOffsets(outRect, list.getChildAt(i), list, new RecyclerView.State());
            // 20dp at density 2.625 is 52.5px, rounded to 53.
            assertEquals(new Rect(0, i == 0 ? 53 : 0, 0, 53), outRect);
        }
    }
}
