/*
 * Runs the card-entry step of a payment flow: it styles the views with the base fragment's colour
 * and font, attaches text watchers that move input from card number to expiry, CVV and name, and
 * sends the submit tap to a separate click handler. findCreditOrDebit asks the activity-scoped
 * view model for card details, and the observer added in onViewCreated stores the answer in
 * isValid, cardType and cardBrand and shows the matching brand icon. isValidExp checks an expiry
 * string against today's date. onDestroy swaps in an empty LiveData so a later instance does not
 * get the previous lookup result.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.api.Resource
import com.bralario.databinding.FragmentCardBinding
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.viewmodel.BralaRioViewModel
import com.bralario.util.CardNumberTxtWatcher
import com.bralario.util.CvvTextWatcher
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener
import com.bralario.util.MonthYearTxtWatcher
import java.util.Calendar

class CardFragment:BaseFragment(){

    val binding: FragmentCardBinding by lazy { FragmentCardBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so this fragment shares its card-detail LiveData with anything else
     * that gets the view model from the same activity.
     */
    private val viewModel: BralaRioViewModel by lazy { ViewModelProvider(requireActivity())[BralaRioViewModel::class.java] }

    /**
     * Only the card-detail observer writes these three fields; an invalid lookup leaves cardType
     * and cardBrand as they were.
     */
    var isValid = false
    var cardType = ""
    var cardBrand = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        changeViewThemes()
        // The back button is hidden only when the order response allows international cards; a
        // null response or flag leaves it visible.
        binding.backBtn.visibility = if (BralaRioActivity.orderResponse?.payment_modes?.international_cards == true) View.GONE else View.VISIBLE
        // If the singleton is null, the screen name is not recorded.
        BralaRioPay.singleton?.screen = "Card"
        return binding.root
    }

    private fun changeViewThemes() {
        binding.titleTxt.apply {
            // The equals call ignores case and returns false for a null paymentType, so anything
            // other than "cc" shows the debit-card title.
            text = if (BralaRioPay.singleton?.paymentType.equals("cc",true)) getString(R.string.credit_card)
            else getString(R.string.debit_card)
            setTextColor(customColor)
            setTypeface(fontFamily, Typeface.BOLD)
        }
        binding.backBtn.setColorFilter(customColor)
        binding.txtNumber.setTypeface(fontFamily, Typeface.NORMAL)
        binding.edtNumber.setTypeface(fontFamily, Typeface.NORMAL)
        binding.txtExpiry.setTypeface(fontFamily, Typeface.NORMAL)
        binding.edtExpiry.setTypeface(fontFamily, Typeface.NORMAL)
        binding.txtCvv.setTypeface(fontFamily, Typeface.NORMAL)
        binding.edtCvv.setTypeface(fontFamily, Typeface.NORMAL)
        binding.txtNumber.setTypeface(fontFamily, Typeface.NORMAL)
        binding.edtName.setTypeface(fontFamily, Typeface.NORMAL)
        binding.submitBtn.apply {
            setBackgroundColor(customColor)
            setTextColor(textColor)
            setTypeface(fontFamily,Typeface.BOLD)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The brand icon stays hidden until a successful lookup reports a non-empty brand.
        binding.imgCard.visibility = View.GONE
        binding.backBtn.setSafeOnClickListener {
            Helper.hideKeyboard(it)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        //Number
        val edtNumber: EditText = binding.edtNumber
        val imgCard = binding.imgCard
        val edtExpiry = binding.edtExpiry
        val edtCvv = binding.edtCvv
        edtNumber.addTextChangedListener(
            CardNumberTxtWatcher(this,edtNumber, imgCard, edtExpiry, edtCvv)
        )

        //Expiry
        edtExpiry.addTextChangedListener(
            MonthYearTxtWatcher(edtCvv)
        )

        //CVV
        val edtName = binding.edtName
        edtCvv.addTextChangedListener(
            CvvTextWatcher(edtCvv, edtName)
        )

        // Validation and submission on tap are left to the closure, which receives both the
        // binding and this fragment.
        binding.submitBtn.setSafeOnClickListener(CardFragmentOnViewCreatedClosure1x2(binding, this))
        addObservers()
    }

    private fun addObservers() {
        // The observer uses the activity as its lifecycle owner, so it stays attached for as long
        // as the activity lives, not just this fragment's view.
        viewModel.cardDetailResponse.observe(requireActivity()){ res ->
            when(res.status){
                Resource.Status.SUCCESS->{
                    // A null data object counts as invalid.
                    isValid = res.data?.valid == true
                    if(isValid){
                        // A prepaid card is always recorded as "CREDIT", whatever card type the
                        // response gives.
                        cardType = if(res.data?.isPrepaid == true) "CREDIT" else Helper.removeNulls(res.data?.cardType)
                        updateCardBrand(Helper.removeNulls(res.data?.cardBrand))
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateCardBrand(brand: String) {
        cardBrand = brand
        binding.imgCard.apply {
            visibility = if(Helper.removeNulls(cardBrand).isNotEmpty()) View.VISIBLE
            else View.GONE

            // Only the first matching check applies, so the order matters: "Mastercard" becomes
            // "MASTERCARD", which contains "MASTER" and gets the master icon.
            val cardBrand = brand.uppercase()
            setImageResource(when{
                cardBrand.contains("VISA") -> {
                    R.drawable.ippo_visa_card
                }
                cardBrand.contains("RUPAY") -> {
                    R.drawable.ippo_rupay_card
                }
                cardBrand.contains("MASTER") -> {
                    R.drawable.ippo_master_card
                }
                cardBrand.contains("VERVE") -> {
                    R.drawable.ippo_verve_card
                }
                cardBrand.contains("MAESTRO") -> {
                    R.drawable.ippo_maestro_card
                }
                cardBrand.contains("DINERS") -> {
                    R.drawable.ippo_diners_card
                }
                cardBrand.contains("JCB") -> {
                    R.drawable.ippo_jcb_card
                }
                cardBrand.contains("UNION") -> {
                    R.drawable.ippo_union_card
                }
                cardBrand.contains("DISCOVER") -> {
                    R.drawable.ippo_discover_card
                }
                cardBrand.contains("AMERICAN EXPRESS") -> {
                    R.drawable.ippo_amex_card
                }
                else -> {
                    // An unknown brand gets the placeholder image, and it is still shown because
                    // the brand is not empty.
                    R.drawable.ippo_dummy
                }
            })
        }
    }

    fun findCreditOrDebit(number: String){
        viewModel.getCardDetail(number)
    }

    /**
     * Expects "month/year" with at least two digits in each part, and the year is compared with
     * the full calendar year. Any parse or index error is caught and gives false.
     */
    internal fun isValidExp(data: String): Boolean {
        try {
            if(!data.contains("/")) return false
            // Kotlin keeps trailing empty parts, so "12/" splits into ["12", ""] and then fails
            // the year-length check.
            val exp = data.split("/".toRegex()).toTypedArray()
            val month = exp[0].trim { it <= ' ' }
            val year = exp[1].trim { it <= ' ' }
            return if(month.length >= 2 && year.length >= 2 && month.toInt() <= 12 && month.toInt() >= 1){
                val m = year.toInt()
                val calendar = Calendar.getInstance()
                val cm = calendar.get(Calendar.MONTH) + 1
                val cy = calendar.get(Calendar.YEAR)
                // The expiry month itself still counts as valid: in March 2025, "03/2025" gives
                // true and "02/2025" gives false.
                if (cy == m) cm <= month.toInt() else cy < m
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The new LiveData has no value, so an observer added later does not get the old result
        // again.
        viewModel.cardDetailResponse = MutableLiveData()
    }
}
