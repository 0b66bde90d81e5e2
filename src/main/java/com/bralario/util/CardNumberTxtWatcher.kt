package com.bralario.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bralario.ui.fragment.CardFragment

class CardNumberTxtWatcher(
    private val fragment: CardFragment,
    private val edtNumber: EditText,
    private val imgCard: ImageView,
    private val edtExpiry: EditText,
    private val edtCvv: EditText
) : TextWatcher {
    private var bin = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Keep the number grouped in fours; the change made here comes back through this watcher
        val number = s.toString().replace("\\D".toRegex(), "")
        val grouped = number.chunked(4).joinToString(" ")
        if (grouped != s.toString()) {
            s.replace(0, s.length, grouped)
            return
        }

        // The card's BIN (its first six digits) tells its brand and type
        if (number.length >= 6) {
            if (bin != number.substring(0, 6)) {
                bin = number.substring(0, 6)
                fragment.findCreditOrDebit(bin)
            }
        } else {
            bin = ""
            imgCard.visibility = View.GONE
        }

        // American Express numbers (34, 37) have 15 digits and a 4 digit CVV
        val isAmex = number.startsWith("34") || number.startsWith("37")
        edtCvv.filters = arrayOf(InputFilter.LengthFilter(if (isAmex) 4 else 3))
        if (edtNumber.hasFocus() && number.length == (if (isAmex) 15 else 16)) edtExpiry.requestFocus()
    }
}
