/*
 * Runs when the card form is submitted: it checks the entered card details in a fixed order, shows
 * a toast for the first one that fails and stops there. Checks run on number, expiry, CVV, holder
 * name and then the card type against the shared payment type. When every check passes, it builds
 * a nested parameter map from the form and from the shared order data, and hands it to the hosting
 * activity's makePayment.
 */
package com.bralario.ui.fragment

import android.view.View
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.databinding.FragmentCardBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.util.Helper

/**
 * Is itself a (View) -> Unit function, so it can be passed wherever a click callback taking the
 * clicked View is expected.
 */
internal class CardFragmentOnViewCreatedClosure1x2(val binding: FragmentCardBinding, private val fragment: CardFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        Helper.hideKeyboard(it)
        // Removes every whitespace character, not just the ends, so "4111 1111 1111 1111" becomes
        // "4111111111111111".
        val number = binding.edtNumber.text.trim().replace("\\s".toRegex(), "")

        if (number.isEmpty()) {
            Helper.toast(fragment.requireActivity(), R.string.enter_number)
            return
        }
        // The length test runs before isValidExp, so a short value such as "12/25" (5 characters)
        // is rejected without calling it.
        if (binding.edtExpiry.text.trim().length < 7 || !fragment.isValidExp(binding.edtExpiry.text.trim().toString())) {
            Helper.toast(fragment.requireActivity(), R.string.error_expiry)
            return
        }

        val cvv = binding.edtCvv.text.trim()

        if (cvv.length < 3) {
            Helper.toast(fragment.requireActivity(), R.string.error_cvv)
            return
        }

        val name = binding.edtName.text.trim()

        if (name.isEmpty()) {
            Helper.toast(fragment.requireActivity(), R.string.enter_name)
            return
        }

        // If singleton is null, the nullable equals returns false, so neither card-type check
        // applies.
        if (BralaRioPay.singleton?.paymentType.equals("cc", true) && !fragment.cardType.equals("CREDIT", true) ) {
            Helper.toast(fragment.requireActivity(), R.string.error_credit_card)
            return
        }

        if (BralaRioPay.singleton?.paymentType.equals("dc", true) && !fragment.cardType.equals("DEBIT", true) ) {
            Helper.toast(fragment.requireActivity(), R.string.error_debit_card)
            return
        }

        // The text before the first "/" becomes the month and the text after it becomes the year.
        val dates = Helper.removeNulls(binding.edtExpiry.text.toString()).split("/")
        val month = dates[0]
        val year = dates[1]
        // The non-null assertions throw if the singleton, orderResponse or its amount is missing,
        // and amount is the only value not passed through removeNulls.
        val params = mapOf(
            "name" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.name),
            "email" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.email),
            "phone" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.phoneObj?.mobNumber),
            "amount" to BralaRioActivity.orderResponse!!.amount!!,
            "merchant_id" to Helper.removeNulls(BralaRioActivity.orderResponse!!.merchant.id),
            "pay_mode_id" to BralaRioPay.singleton?.paymentType!!,
            "card" to mapOf(
                "number" to Helper.removeNulls(number),
                "cvv" to Helper.removeNulls(binding.edtCvv.text.trim().toString()),
                "holder_name" to Helper.removeNulls(binding.edtName.text.trim().toString()),
                "scheme" to fragment.cardBrand,
                "expiry" to mapOf("year" to year, "month" to month)
            )
        )
        (fragment.requireActivity() as BralaRioActivity).makePayment(params)
    }
}
