/*
 * Watches a CVV field and hands focus to the name field once typed input reaches the CVV field's
 * length limit.
 */
package com.bralario.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

class CvvTextWatcher(private val edtCvv: EditText, private val edtName: EditText) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Move focus to the name field once the CVV reaches its maximum length
        try {
            // With no filters, or a first filter that isn't a LengthFilter, the lookup throws and
            // focus stays.
            if (s.length >= (edtCvv.filters[0] as InputFilter.LengthFilter).max) edtName.requestFocus()
        } catch (e: Exception) {
        }
    }
}
