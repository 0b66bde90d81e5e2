/*
 * Shows the order summary screen: the merchant name, the payable amount and the customer's name,
 * mobile and email, all restyled with the customColor, textColor and fontFamily values the
 * fragment reads. onCreateView applies the styling before returning the lazily inflated root.
 * onViewCreated then fills the text from the static order and merchant responses on
 * BralaRioActivity and wires the back and edit buttons.
 */
package com.bralario.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.databinding.FragmentHomeBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.util.Helper.removeNulls
import com.bralario.util.Helper.setSafeOnClickListener

class HomeFragment : BaseFragment() {

    /**
     * Inflated once, on first access, with the fragment's own inflater rather than the container,
     * so the same view tree is reused for the life of this fragment instance.
     */
    private val binding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Read when the fragment object is constructed, so customer details changed on the singleton
     * later are not shown until a new instance is created. It is null when either the singleton or
     * its order data is missing.
     */
    private val customer = BralaRioPay.singleton?.orderData?.customer
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        changeViewThemes()
        return binding.root
    }

    private fun changeViewThemes() {
        binding.run {
            baseLayout.setBackgroundColor(customColor)
            toolbar.base.setBackgroundColor(customColor)
            toolbar.backBtn.setColorFilter(textColor)
            toolbar.titleTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
            merchantNameTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
            amountTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
            totalPayableTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.NORMAL)
            }
            editBtn.run {
                setTextColor(textColor)
                compoundDrawables.forEach { it?.setTint(textColor) }
            }

            div.setBackgroundColor(textColor)
            cusNameTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.NORMAL)
            }
            mobileTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.NORMAL)
            }
            div1.setBackgroundColor(textColor)
            emailTxt.run {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.NORMAL)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            merchantNameTxt.text = removeNulls(BralaRioActivity.orderResponse?.merchant?.name)
            val amount = BralaRioActivity.orderResponse?.amount
            // Rupee orders show the rupee sign, with the currency matched ignoring case, so "inr"
            // with amount 500 displays as "₹ 500". Any other currency shows its code instead, for
            // example "USD 500".
            amountTxt.text = if (removeNulls(BralaRioActivity.orderResponse?.currency).equals("INR", ignoreCase = true)) {
                "\u20B9 $amount"
            } else
                "${removeNulls(BralaRioActivity.orderResponse?.currency)} $amount"


            // The three fields keep their layout defaults when no customer was captured.
            customer?.let {
                cusNameTxt.text = removeNulls(it.name)
                mobileTxt.text = removeNulls(it.phoneObj?.mobNumber)
                emailTxt.text = removeNulls(it.email)
            }

            // Only an explicit true shows the footer, so a null settings object or a null flag
            // hides it.
            poweredBottom.visibility = if (BralaRioActivity.merchantResponse?.settings?.is_bralario_branding == true)
                    View.VISIBLE else View.GONE


            // The cast assumes the host activity is BralaRioActivity; any other host throws
            // ClassCastException when the button is tapped.
            toolbar.backBtn.setSafeOnClickListener {
                (requireActivity() as BralaRioActivity).handlePressBack()
            }
            // Editing is offered only when the order explicitly allows it. The button navigates
            // along the homeToCustomer action of the navigation graph.
            editBtn.visibility = if (BralaRioPay.singleton?.orderData?.isCustomerEditable == true) View.VISIBLE else View.GONE
            editBtn.setSafeOnClickListener {
                Navigation.findNavController(it).navigate(R.id.homeToCustomer)
            }
        }
    }


}
