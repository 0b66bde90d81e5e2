/*
 * Lets the user pick a net-banking bank and submit the payment through the host activity. The
 * choice is held in two places that must stay in step: selectedBankId, and the selected flags on
 * the shared BralaRioActivity.topBanks list that the grid adapter draws. A grid tap goes through
 * selectGridBank. A bank given by id and name, which is then shown in the text field, goes through
 * getSelectedBankDetails. On submit, selectedBankId is sent as the bank code.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.databinding.FragmentNetBankingBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.adapter.BankGridAdapter
import com.bralario.util.Helper.hideKeyboard
import com.bralario.util.Helper.removeNulls
import com.bralario.util.Helper.setSafeOnClickListener
import com.bralario.util.Helper.toast

class NetBankingFragment : BaseFragment() {

    private val binding by lazy { FragmentNetBankingBinding.inflate(layoutInflater) }
    /**
     * Assigned in onViewCreated; calling selectGridBank or getSelectedBankDetails before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BankGridAdapter
    /**
     * An empty value means no bank is chosen, and submit rejects it with a toast.
     */
    var selectedBankId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        changeViewThemes()
        // Records the current screen on the singleton; the !! throws if BralaRioPay has no
        // singleton.
        BralaRioPay.singleton!!.screen = "NetBanking"
        return binding.root
    }

    private fun changeViewThemes() {
        with(binding) {
            titleTxt.run {
                setTextColor(customColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
            backBtn.setColorFilter(customColor)
            txtBank.setTypeface(fontFamily, Typeface.NORMAL)
            edtBank.setTypeface(fontFamily, Typeface.NORMAL)
            submitBtn.run {
                setBackgroundColor(customColor)
                setTextColor(textColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BankGridAdapter(this, BralaRioActivity.topBanks)
        with(binding) {
            backBtn.setSafeOnClickListener {
                hideKeyboard(it)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The top banks are laid out four per row.
            bankRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            // The list is static and outlives this view, so flags left from an earlier visit are
            // cleared here and the first bank is preselected. With an empty list nothing is
            // selected and selectedBankId stays empty.
            for (i in BralaRioActivity.topBanks.indices) {
                BralaRioActivity.topBanks[i].selected = false
            }
            if (BralaRioActivity.topBanks.size > 0) {
                BralaRioActivity.topBanks[0].selected = true
                selectedBankId = BralaRioActivity.topBanks[0].value
            }
            bankRecyclerView.adapter = adapter
            // The field and its surrounding layout both open the same selector sheet, passing this
            // fragment, under the tag "bank_list".
            edtBank.setSafeOnClickListener {
                hideKeyboard(it)
                BankSelectorFragment.newInstance(this@NetBankingFragment)
                    .show(requireActivity().supportFragmentManager, "bank_list")
            }
            bankSelectorLayout.setSafeOnClickListener {
                hideKeyboard(it)
                BankSelectorFragment.newInstance(this@NetBankingFragment)
                    .show(requireActivity().supportFragmentManager, "bank_list")
            }
            // The payload carries the customer's contact details, pay_mode_id "nb" and the chosen
            // bank as nb_code. The amount is read with !!, so a missing order response or amount
            // throws instead of starting a payment.
            submitBtn.setSafeOnClickListener {
                hideKeyboard(it)
                if (selectedBankId.isNullOrEmpty())
                    toast(requireActivity(), R.string.error_select_bank)
                else {
                    (requireActivity() as BralaRioActivity).makePayment(
                        mapOf(
                            "name" to removeNulls((BralaRioPay.singleton!!.orderData)?.customer?.name),
                            "email" to removeNulls(BralaRioPay.singleton!!.orderData?.customer?.email),
                            "phone" to removeNulls(BralaRioPay.singleton!!.orderData?.customer?.phoneObj?.mobNumber),
                            "amount" to BralaRioActivity.orderResponse!!.amount!!,
                            "pay_mode_id" to "nb",
                            "nb_code" to removeNulls(selectedBankId)
                        )
                    )
                }
            }
        }
    }

    /**
     * Marks only the tapped tile: position 2 of five banks leaves the flags false, false, true,
     * false, false. It also clears the name field, so the field cannot show a different bank than
     * the grid.
     */
    fun selectGridBank(position: Int) {
        selectedBankId = BralaRioActivity.topBanks[position].value
        binding.edtBank.setText("")
        for (i in BralaRioActivity.topBanks.indices) {
            BralaRioActivity.topBanks[i].selected = position == i
        }
        // Every tile is rebound because the previously selected one may be anywhere in the list.
        adapter.notifyItemRangeChanged(0, BralaRioActivity.topBanks.size)
    }

    /**
     * Shows the given name in the field and clears every grid flag, so no tile looks selected
     * while a bank from outside the grid is chosen.
     */
    fun getSelectedBankDetails(bankId: String, name: String) {
        selectedBankId = bankId
        binding.edtBank.setText(name)
        for (i in BralaRioActivity.topBanks.indices) {
            BralaRioActivity.topBanks[i].selected = false
        }
        adapter.notifyItemRangeChanged(0, BralaRioActivity.topBanks.size)
    }


}
