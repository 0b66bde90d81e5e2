/*
 * Lists all banks as rows of logo and name in the fragment's font. A tap passes the bank's value
 * and label to BankSelectorFragment.getSelectedBankDetails. Unlike the grid of top banks, it keeps
 * no selection state.
 */
package com.bralario.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralario.data.model.BankListResponse
import com.bralario.databinding.CustomBankListBinding
import com.bralario.ui.fragment.BankSelectorFragment
import com.bralario.util.Helper.setSafeOnClickListener

class BankListAdapter(private val fragment: BankSelectorFragment, val data: List<BankListResponse.Data.BankCodes.All>) :
    RecyclerView.Adapter<BankListAdapter.ViewHolder>() {

    class ViewHolder(val binding: CustomBankListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomBankListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bank = data[position]
        holder.binding.apply {
            // Each bind starts a Glide load into the recycled row's image.
            Glide.with(fragment).load(bank.iconUrl).into(imgLogo)
            txtName.text = bank.label
            txtName.setTypeface(fragment.fontFamily, Typeface.NORMAL)

            baseLayout.setSafeOnClickListener {
                // The bank object is captured directly rather than by position, so the tap sends
                // the row's bank exactly as it was bound.
                fragment.getSelectedBankDetails(bank.value, bank.label)
            }
        }
    }
}
