/*
 * Adds vertical spacing to RecyclerView items: every item gets a 20dp gap below it, and the item
 * at layout position 0 also gets one above, padding the list's top.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private var space  = dpToPx(20F)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = space
        if(parent.getChildLayoutPosition(view) == 0){
            outRect.top = space
        }
    }

    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density // 设备像素密度
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20dp at density 2.75
        // gives 55.5, which becomes 55.
        return (dpValue * scale + 0.5f).toInt()
    }

}
