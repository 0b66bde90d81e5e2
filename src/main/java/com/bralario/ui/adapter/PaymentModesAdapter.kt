/*
 * Shows the payment methods built by the activity, each with its drawable tinted in the fragment's
 * colour, a bold title and a normal description. A tap passes the whole PaymentModes entry to
 * PaymentMethodFragment.selectPaymentMethod. That entry carries the short code, such as cc or upi,
 * set when the list was built.
 */
package com.bralario.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralario.data.model.PaymentModes
import com.bralario.databinding.CustomPaymentMethodsBinding
import com.bralario.ui.fragment.PaymentMethodFragment
import com.bralario.util.Helper.setSafeOnClickListener

class PaymentModesAdapter(private val fragment: PaymentMethodFragment, val list: ArrayList<PaymentModes>) :
    RecyclerView.Adapter<PaymentModesAdapter.ViewHolder>() {

    class ViewHolder(val binding: CustomPaymentMethodsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomPaymentMethodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mode = list[position]
        holder.binding.apply {
            modeImg.setImageResource(mode.drawableId)
            // setColorFilter tints the icon with the custom colour, so every drawable shows in
            // that one colour.
            modeImg.setColorFilter(fragment.customColor)
            titleTxt.text = mode.title
            // Both lines use the same font family; only the style differs, bold here.
            titleTxt.setTypeface(fragment.fontFamily, Typeface.BOLD)
            descriptionTxt.text = mode.description
            descriptionTxt.setTypeface(fragment.fontFamily, Typeface.NORMAL)

            baseLayout.setSafeOnClickListener {
                fragment.selectPaymentMethod(mode)
            }
        }
    }
}
