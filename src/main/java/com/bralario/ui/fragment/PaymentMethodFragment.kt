/*
 * Shows the list of payment modes and sends the user to the UPI, net banking or card screen for
 * the chosen mode. onCreateView themes the title and records the screen name on the BralaRioPay
 * singleton. onViewCreated fills the list from BralaRioActivity.paymentMethods, and the adapter
 * calls selectPaymentMethod when a mode is tapped.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.model.PaymentModes
import com.bralario.databinding.FragmentPaymentMethodBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.adapter.PaymentModesAdapter

class PaymentMethodFragment : BaseFragment() {

    private val binding: FragmentPaymentMethodBinding by lazy { FragmentPaymentMethodBinding.inflate(layoutInflater) }
    lateinit var adapter: PaymentModesAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        changeViewThemes()
        BralaRioPay.singleton!!.screen = "PaymentMethods"

        return binding.root
    }

    private fun changeViewThemes() {
        binding.titleTxt.setTextColor(customColor)
        binding.titleTxt.setTypeface(fontFamily, Typeface.BOLD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //DirectCardPayment
        if(BralaRioActivity.Companion.orderResponse?.payment_modes?.international_cards == true) {
            // When the order response has international_cards set to true, the card screen opens
            // straight away with payment type "cc". The list below is still set up for when the
            // user comes back.
            BralaRioPay.singleton?.paymentType = "cc"
            Navigation.findNavController(binding.root).navigate(R.id.paymentMethodCardFragment)
        }
        adapter =
            PaymentModesAdapter(this@PaymentMethodFragment, BralaRioActivity.paymentMethods)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called by PaymentModesAdapter with the tapped mode. The mode string is stored as the payment
     * type before navigating, so the next screen can read it from the singleton. Any mode other
     * than "upi" or "nb" goes to the card screen.
     */
    internal fun selectPaymentMethod(method: PaymentModes) {
        BralaRioPay.singleton!!.paymentType = method.mode
        when (method.mode) {
            "upi" -> {
                Navigation.findNavController(binding.root).navigate(R.id.paymentMethodUpiFragment)
            }
            "nb" -> {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.paymentMethodNetBankingFragment)
            }
            else -> {
                Navigation.findNavController(binding.root).navigate(R.id.paymentMethodCardFragment)
            }
        }
    }

}
