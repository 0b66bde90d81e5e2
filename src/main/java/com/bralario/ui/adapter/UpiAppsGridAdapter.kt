/*
 * Binds each UpiLists entry to a grid cell showing its icon and name, with a theme-coloured
 * underline visible only on the selected entry. Tapping a cell hides the keyboard and hands its
 * position back to the owning UpiFragment through selectUpiApp.
 */
package com.bralario.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bralario.core.BralaRioPay
import com.bralario.data.model.UpiLists
import com.bralario.databinding.CustomBankGridBinding
import com.bralario.ui.fragment.UpiFragment
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener
import androidx.recyclerview.widget.RecyclerView

class UpiAppsGridAdapter(private val context: UpiFragment, val data: ArrayList<UpiLists>) :
    RecyclerView.Adapter<UpiAppsGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: CustomBankGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context.context)
        val binding = CustomBankGridBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Theme colour and font are read from the BralaRioPay singleton on every bind, and the !!
        // requires that singleton to be set before the grid is shown.
        val theme = BralaRioPay.singleton!!.customColor
        val fontFamily = BralaRioPay.singleton!!.getFontFamily(context.requireContext())

        holder.binding.apply {
            Glide.with(context).load(data[position].appIcon).into(imgLogo)
            txtName.text = data[position].appName
            txtName.setTypeface(fontFamily, Typeface.NORMAL)

            btmLine.setBackgroundColor(theme)
            // INVISIBLE rather than GONE keeps the underline's space, so a cell's height does not
            // change when the selection moves.
            btmLine.visibility = if (!data[position].selected) View.INVISIBLE else View.VISIBLE

            baseLayout.setSafeOnClickListener {
                Helper.hideKeyboard(it)
                // Passes the position captured when this cell was bound, which is an index into
                // data.
                context.selectUpiApp(position)
            }
        }
    }
}
