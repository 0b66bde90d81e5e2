/*
 * Lets the user pay by UPI, either through an installed UPI app or by typing a UPI ID.
 * onViewCreated builds upiApps from the apps Helper finds, adds a manual "UPI ID" entry with an
 * empty package name at the end, selects the first entry and hands the list to UpiAppsGridAdapter.
 * The adapter calls selectUpiApp on a tap, and selectedApp carries that choice to the submit
 * handler, which builds a payment map for BralaRioActivity.makePayment.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.model.UpiLists
import com.bralario.databinding.FragmentUpiBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.adapter.UpiAppsGridAdapter
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener

class UpiFragment : BaseFragment() {

    private val binding: FragmentUpiBinding by lazy { FragmentUpiBinding.inflate(layoutInflater) }
    /**
     * Rebuilt in each onViewCreated. The manual UPI ID entry goes last and is marked by an empty
     * packageName.
     */
    val upiApps = ArrayList<UpiLists>()
    lateinit var adapter: UpiAppsGridAdapter
    var selectedApp: UpiLists? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        changeViewThemes()
        BralaRioPay.singleton!!.screen = "upi"
        return binding.root
    }

    // The result of the launched activity is not handled
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
            }
        }

    private fun changeViewThemes() {
        binding.titleTxt.setTextColor(customColor)
        binding.titleTxt.setTypeface(fontFamily, Typeface.BOLD)
        binding.backBtn.setColorFilter(customColor)
        binding.txtUpiId.setTypeface(fontFamily, Typeface.NORMAL)
        binding.edtUpiId.setTypeface(fontFamily, Typeface.NORMAL)
        binding.submitBtn.setBackgroundColor(customColor)
        binding.submitBtn.setTextColor(textColor)
        binding.submitBtn.setTypeface(fontFamily, Typeface.BOLD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so that a recreated view does not add the apps and the UPI ID entry a
        // second time.
        upiApps.clear()
        Helper.getUpiApps(requireActivity()).forEach {
            upiApps.add(UpiLists(it.appName, it.packageName, it.appIcon, false))
        }
        val dr = resources.getDrawable(R.drawable.ippo_bank_icn, null)

        upiApps.add(UpiLists("UPI ID", "", dr, false))
        adapter = UpiAppsGridAdapter(this, upiApps)
        // With no UPI apps found, the list holds only the UPI ID entry, so that entry is the one
        // selected here.
        upiApps[0].selected = true
        selectedApp = upiApps[0]
        //enable, disable UPI layout
        binding.upiLayout.visibility = if(upiApps.size == 1) View.VISIBLE else View.GONE
        binding.appsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.appsRecyclerView.adapter = adapter

        //-------------------------------Back Button------------------------
        binding.backBtn.setSafeOnClickListener {
            Helper.hideKeyboard(it)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        //-------------------------Submit Button---------------------------------

        binding.submitBtn.setSafeOnClickListener {
            Helper.hideKeyboard(it)
            if(selectedApp == null)
                return@setSafeOnClickListener
            // An empty package name means the manual entry, so the typed UPI ID is checked only
            // then. An invalid ID shows an error toast and no payment is made.
            if(selectedApp!!.packageName.isEmpty() && !Helper.isValidUPI(Helper.removeNulls(binding.edtUpiId.text.toString()))){
                Helper.toast(requireActivity(), R.string.error_upi_id)
            }
            else {
                // The manual entry sends pay_mode_id "upi" with the typed ID as vpa and no package
                // name. An app entry sends "upi-intent" with a fixed vpa and passes the app's
                // package to makePayment.
                if (selectedApp!!.packageName.isEmpty()) {
                    val data = mapOf(
                        "name" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.name),
                        "email" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.email),
                        "phone" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.phoneObj?.mobNumber),
                        "amount" to BralaRioActivity.orderResponse!!.amount!!,
                        "pay_mode_id" to "upi",
                        "vpa" to Helper.removeNulls(binding.edtUpiId.text.toString())
                    )
                   (requireActivity() as BralaRioActivity).makePayment(data, )

                } else {
                    val data = mapOf(
                        "name" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.name),
                        "email" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.email),
                        "phone" to Helper.removeNulls(BralaRioPay.singleton!!.orderData?.customer?.phoneObj?.mobNumber),
                        "amount" to BralaRioActivity.orderResponse!!.amount!!,
                        "pay_mode_id" to "upi-intent",
                        "vpa" to "payee@examplebank"
                    )
                          (requireActivity() as BralaRioActivity).makePayment(data, selectedApp!!.packageName)
                }
            }
        }
    }

    /**
     * Called from the grid adapter with the tapped position. It clears every flag so that only one
     * entry is marked, then refreshes all items so the old highlight is redrawn. The UPI ID input
     * shows only for the manual entry.
     */
    fun selectUpiApp(position: Int) {
        upiApps.forEach { it.selected = false }
        upiApps[position].selected = true
        selectedApp = upiApps[position]
        adapter.notifyItemRangeChanged(0, upiApps.size)
        binding.upiLayout.visibility = if(selectedApp!!.packageName.isEmpty()) View.VISIBLE else View.GONE
    }
}
