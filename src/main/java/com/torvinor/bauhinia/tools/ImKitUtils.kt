/*
 * Stateless helpers for the chat UI: colouring part of a text, clearing a conversation's stored
 * send-failure entry, lenient number parsing that falls back to zero, and formatting seconds as
 * minutes and seconds.
 */
package com.torvinor.bauhinia.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import localstore.getLocalMapData
import localstore.saveLocalMapData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ImKitUtils {

    /**
     * 改变字符串指定区间的文字颜色
     */
    fun changeTextColor(
        content: String?,
        @ColorInt color: Int,
        start: Int,
        end: Int
    ): SpannableString? {
        val spannableString = SpannableString(content)
        // setSpan requires 0 <= start <= end <= content length, otherwise it throws.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 删除会话对应发送失败记录
     */
    fun checkAndRemoveSendFail(convId: String) {
        val map = getLocalMapData("sendFailForConv")
        // The map is rewritten only when the conversation had an entry, so a missing key costs no
        // save.
        if (map != null && map.containsKey(convId)) {
            map.remove(convId)
            saveLocalMapData("sendFailForConv", map)
        }
    }

    fun parseToLong(value: String?): Long {
        var c = 0L
        // Null or unparsable input such as "12a" leaves the result at 0; parseToDouble follows the
        // same rule with 0.0.
        if (value != null) {
            try {
                c = value.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return c
    }

    fun parseToDouble(value: String?): Double {
        var c = 0.0
        if (value != null) {
            try {
                c = value.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return c
    }

    fun secondToMinuteStr(second: Int): String? {
        var time = "00:00"
        try {
            val date = Date(second * 1000L)
            val f: DateFormat = SimpleDateFormat("mm:ss")
            // Formatting in GMT keeps the local time offset out; hours are not shown, so 3725
            // seconds gives "02:05".
            f.setTimeZone(TimeZone.getTimeZone("GMT+0:00"))
            time = f.format(date)
        } catch (e: java.lang.Exception) {
            println(e.message)
        }
        return time
    }
}
