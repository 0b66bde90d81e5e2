/*
 * Formats a month/year field as the user types, adding "/" after the first two digits and removing
 * a "/" typed in that position. When the text reaches seven characters it moves focus to the
 * EditText given to the constructor. Its own edits run this watcher again.
 */
package com.bralario.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

class MonthYearTxtWatcher(private val edtCvv: EditText) : TextWatcher {
    private val slash = '/'

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Example: typing "123" inserts "/" before the 3, giving "12/3". Typing "12/" deletes the
     * slash, giving "12". On empty text the index read throws and the catch leaves the text
     * unchanged.
     */
    override fun afterTextChanged(s: Editable?) {
        try {
            val length = s!!.length
            val lastInput = s[length - 1]
            if (length > 0 && length % 3 == 0) {
                if (lastInput == slash) {
                    s.delete(length - 1, length)
                }
            }
            if (length > 0 && length % 3 == 0) {
                if (Character.isDigit(lastInput)
                    && TextUtils.split(s.toString(), slash.toString()).size <= 1
                ) {
                    s.insert(length - 1, slash.toString())
                }
            }
            if (length == 7) {
                edtCvv.requestFocus()
            }
        } catch (ignored: Exception) {
        }
    }

}
