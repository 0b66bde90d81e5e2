/*
 * Shows a form where the customer's name, email and mobile number can be entered or edited, filled
 * in first from the shared order data. On submit it validates the three fields. It then writes the
 * trimmed values back onto the customer and stores the order data on the singleton again.
 * Afterwards it either pops back to the previous screen or, with nothing on the back stack,
 * navigates to home. Toolbar and input styling come from customColor, textColor and fontFamily.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.databinding.FragmentCustomerBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener

class CustomerFragment : BaseFragment() {
    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so repeated
     * onCreateView calls return the same root view.
     */
    private val binding by lazy {
        FragmentCustomerBinding.inflate(layoutInflater)
    }

    /**
     * Read once when the fragment is constructed, and null if the singleton, its order data or its
     * customer is absent.
     */
    val customer = BralaRioPay.singleton?.orderData?.customer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Styling is applied before the root is handed back, so the views are themed before they
        // are first shown.
        changeViewThemes()
        return binding.root
    }

    private fun changeViewThemes() {
        binding.toolbar.apply {
            base.setBackgroundColor(customColor)
            backBtn.setColorFilter(textColor)
            titleTxt.apply {
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
        }

        binding.apply {
            nameEdt.setTypeface(fontFamily, Typeface.NORMAL)
            emailEdt.setTypeface(fontFamily, Typeface.NORMAL)
            mobileEdt.setTypeface(fontFamily, Typeface.NORMAL)
            submitBtn.apply {
                setBackgroundColor(customColor)
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the keyboard, then leaves back handling to the activity.
        binding.toolbar.backBtn.setSafeOnClickListener {
            Helper.hideKeyboard(it)
            (requireActivity() as BralaRioActivity).handlePressBack()
        }

        // Prefills only when a customer exists, and removeNulls is applied to each value first.
        if (customer != null) {
            binding.nameEdt.setText(Helper.removeNulls(customer.name))
            binding.emailEdt.setText(Helper.removeNulls(customer.email))
            binding.mobileEdt.setText(Helper.removeNulls(customer.phoneObj?.mobNumber))
        }

        binding.submitBtn.setSafeOnClickListener {
            Helper.hideKeyboard(it)
            // The checks run as name, then email, then mobile, and each failure shows its own
            // message and stops the submit.
            if (!Helper.isValidName(binding.nameEdt.text.trim().toString())) {
                Helper.toast(requireActivity(), R.string.error_name)
                return@setSafeOnClickListener
            }

            if (!Helper.isValidEmail(binding.emailEdt.text.trim().toString())) {
                Helper.toast(requireActivity(), R.string.error_email)
                return@setSafeOnClickListener
            }

            // Only the ends are trimmed, so inner spaces count toward the 10-character minimum,
            // and "98765 432" (9 characters) is rejected.
            if (binding.mobileEdt.text.trim().length < 10) {
                Helper.toast(requireActivity(), R.string.error_number)
                return@setSafeOnClickListener
            }
            customer?.name = binding.nameEdt.text.trim().toString()
            customer?.email = binding.emailEdt.text.trim().toString()
            customer?.phoneObj?.mobNumber = binding.mobileEdt.text.trim().toString()
            // The customer is assigned into the order data, and that order data is then set back
            // on the singleton.
            val orderData = BralaRioPay.singleton?.orderData
            orderData?.customer = customer!!
            BralaRioPay.singleton?.orderData = orderData
            // Go back if there is a previous screen, otherwise continue to home
            val navHostFragment = BralaRioActivity.navHostFragment
            // With entries on the nav host's child back stack, a system back press returns to
            // them, and otherwise the customerToHomeFragment action runs.
            if (navHostFragment?.childFragmentManager?.backStackEntryCount!! > 0) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                Navigation.findNavController(it).navigate(R.id.customerToHomeFragment)
            }
        }
    }
}
