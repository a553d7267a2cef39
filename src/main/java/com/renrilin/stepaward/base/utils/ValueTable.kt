/*
 * Keeps a lazily filled map of string keys to integer values and returns the live map itself, so
 * any change a caller makes persists and is seen by later callers.
 */
package com.renrilin.stepaward.base.utils

import com.book.step.StringDecryptor
import java.util.HashMap

object ValueTable { // 数值表
    private var values: HashMap<String, Int> = HashMap()
    fun getValues(): HashMap<String, Int> {
        // The map fills only on a call that finds it empty; if a caller clears it, the next call
        // refills it with these defaults.
        if (values.isEmpty()) {
            // Each key comes from StringDecryptor; if two keys come out equal, the later put
            // overwrites the earlier one, so the map can end up with fewer than the 34 entries
            // written here.
            values[StringDecryptor.decrypt("")] = 43
            values[StringDecryptor.decrypt("")] = 3
            values[StringDecryptor.decrypt("")] = 820
            values[StringDecryptor.decrypt("")] = 1000
            values[StringDecryptor.decrypt("")] = 1000
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 400
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 4
            values[StringDecryptor.decrypt("")] = 15
            values[StringDecryptor.decrypt("")] = 400
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 500
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 500
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 200
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 100
            values[StringDecryptor.decrypt("")] = 200
            values[StringDecryptor.decrypt("")] = 300
            values[StringDecryptor.decrypt("")] = 237
            values[StringDecryptor.decrypt("")] = 2000
            values[StringDecryptor.decrypt("")] = 1100
            values[StringDecryptor.decrypt("")] = 1900
            values[StringDecryptor.decrypt("")] = 4500
            values[StringDecryptor.decrypt("")] = 1000
            values[StringDecryptor.decrypt("")] = 1200
            values[StringDecryptor.decrypt("")] = 2000
            values[StringDecryptor.decrypt("")] = 1100
            values[StringDecryptor.decrypt("")] = 1200
            values[StringDecryptor.decrypt("")] = 30
            values[StringDecryptor.decrypt("")] = 20
            values[StringDecryptor.decrypt("")] = 750
        }
        return values
    }
}
