/*
 * Shows the top banks as a grid of logo-and-name cells, styled with the fragment's font and
 * colour. Each bank's selected flag decides whether its underline shows. A tap hides the keyboard
 * and passes the position to NetBankingFragment.selectGridBank.
 */
package com.bralario.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralario.data.model.BankListResponse
import com.bralario.databinding.CustomBankGridBinding
import com.bralario.ui.fragment.NetBankingFragment
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener

class BankGridAdapter(private val fragment: NetBankingFragment, val data: ArrayList<BankListResponse.Data.BankCodes.Top>) :
    RecyclerView.Adapter<BankGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: CustomBankGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomBankGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bank = data[position]
        holder.binding.apply {
            // Glide is tied to the fragment, so loads follow its lifecycle.
            Glide.with(fragment).load(bank.iconUrl).into(imgLogo)
            txtName.text = bank.label
            txtName.setTypeface(fragment.fontFamily, Typeface.NORMAL)

            btmLine.setBackgroundColor(fragment.customColor)
            // INVISIBLE rather than GONE keeps each cell the same height whether selected or not.
            btmLine.visibility = if (bank.selected) View.VISIBLE else View.INVISIBLE

            baseLayout.setSafeOnClickListener {
                Helper.hideKeyboard(it)
                // The position is captured at bind time, and the underline is set only during
                // binding, so a new selection shows only once items are bound again.
                fragment.selectGridBank(position)
            }
        }
    }
}
