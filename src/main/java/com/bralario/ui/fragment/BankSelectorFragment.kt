/*
 * Bottom sheet that lists the banks in BralaRioActivity.allBanks, narrows them as the user types,
 * and reports the chosen bank to the NetBankingFragment it was created for. onCreate reads the
 * theme values first, onCreateView applies them, and onViewCreated wires the list and the search
 * box. getSelectedBankDetails closes the sheet and forwards the bank id and name to the host
 * fragment.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.model.BankListResponse
import com.bralario.databinding.FragmentBankSelectorBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.adapter.BankListAdapter
import com.bralario.util.Helper
import java.util.Locale

/**
 * The constructor is private, so newInstance is the only way to build this sheet and attach its
 * host fragment.
 */
@Suppress("DEPRECATION")
class BankSelectorFragment private constructor(val fragment: NetBankingFragment) : BottomSheetDialogFragment() {
    /**
     * Inflated on first access, which is changeViewThemes during onCreateView, and kept for later
     * use by this instance.
     */
    val binding by lazy { FragmentBankSelectorBinding.inflate(layoutInflater) }
    lateinit var fontFamily: Typeface
    var customColor = 0
    var textColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // These must be set before onCreateView, because changeViewThemes reads the lateinit
        // fontFamily and would throw if it were unset.
        customColor = BralaRioPay.singleton!!.customColor
        textColor = BralaRioPay.singleton!!.textColor
        fontFamily = BralaRioPay.singleton!!.getFontFamily(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        changeViewThemes()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet first shows the full bank list; each later edit to the search box replaces
        // this adapter.
        var bankListAdapter = BankListAdapter(this@BankSelectorFragment,
            BralaRioActivity.allBanks
        )

        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = bankListAdapter

            edtBankName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // A fresh list is built on every edit, so results never carry over from an
                    // earlier query.
                    val data = ArrayList<BankListResponse.Data.BankCodes.All>()
                    if (s!!.isNotEmpty()) {
                        data.clear()
                        for (i in BralaRioActivity.allBanks) {
                            // Matching is a case-insensitive substring test using Locale.ROOT, so
                            // a label such as "State Bank" matches the query "bank" or "STATE".
                            if (i.label.lowercase(Locale.ROOT)
                                    .contains(s.toString().lowercase(Locale.ROOT))
                            ) {
                                data.add(i)
                            }
                        }

                        // With no match the toast is shown and the list is still replaced below
                        // with the empty result.
                        if (data.size == 0) Helper.toast(requireActivity(), "No Bank Available")
                    } else {
                        // An empty query restores every bank.
                        data.clear()
                        data.addAll(BralaRioActivity.allBanks)
                    }

                    // A new adapter is created over the filtered list rather than updating the
                    // existing one.
                    bankListAdapter = BankListAdapter(this@BankSelectorFragment, data)
                    recyclerView.adapter = bankListAdapter
                }
            })
        }
    }

    private fun changeViewThemes() {
        binding.apply {
            txtTitle.apply {
                setTextColor(customColor)
                setTypeface(fontFamily, Typeface.BOLD)
            }
            edtBankName.setTypeface(fontFamily, Typeface.NORMAL)
        }
    }

    fun getSelectedBankDetails(bankId: String, name: String) {
        // The sheet is dismissed before the choice is forwarded to the host NetBankingFragment.
        dismiss()
        fragment.getSelectedBankDetails(bankId, name)
    }

    companion object {
        fun newInstance(fragment: NetBankingFragment): BankSelectorFragment {
            return BankSelectorFragment(fragment)
        }
    }
}
