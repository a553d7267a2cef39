/*
 * Formats epoch-millisecond times with SimpleDateFormat in the US locale, and compares two times
 * by formatting both with the same pattern and checking the strings match.
 */
package com.renrilin.stepaward.base.utils

import com.book.step.StringDecryptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun isSameDay(time1: Long, time2: Long): Boolean {
        var result = false
        try {
            val date1 = format(time1, StringDecryptor.decrypt(""))
            val date2 = format(time2, StringDecryptor.decrypt(""))
            // A failed format gives an empty string, so if either side fails the two times count
            // as different days.
            if (date1.length > 0 && date2.length > 0 && date1 == date2) {
                result = true
            }
        } catch (e: Exception){

        }
        return result
    }

    fun format(time: Long, format: String): String {
        return try {
            SimpleDateFormat(format, Locale.US).format(Date(time))
        } catch (e: Exception) {
            ""
        }
    }
}
