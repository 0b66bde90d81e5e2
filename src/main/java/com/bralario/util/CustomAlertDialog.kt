/*
 * Builds and shows a styled modal dialog from chained options. The setters store the title, the
 * message and up to two button labels with their listeners. show() inflates the binding layout and
 * hides each part whose text is empty. It applies the SDK singleton's color and font and places
 * the view in a platform AlertDialog, which is kept so dismiss() can close it.
 */
package com.bralario.util

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.bralario.core.BralaRioPay
import com.bralario.databinding.CustomAlertDialogBinding
import com.bralario.util.Helper.setSafeOnClickListener

class CustomAlertDialog(
    val context: Activity
) {

    /**
     * The handler receives this wrapper as well, so it can call dismiss() itself.
     */
    interface OnDialogClickListener {
        fun onClick(v: View, dialog: CustomAlertDialog)
    }

    /**
     * Null until show() runs, so dismiss() does nothing before then; each show() replaces it with
     * a new AlertDialog.
     */
    var dialog: AlertDialog? = null

    private var cancelable = true
    private var pBtnClick: OnDialogClickListener? = null
    private var nBtnClick: OnDialogClickListener? = null
    private var title = ""
    private var message = ""
    private var btn1 = ""
    private var btn2 = ""

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun setTitle(title: String) = apply { this.title = title }
    fun setMessage(message: String) = apply { this.message = message }
    /**
     * The label alone decides visibility in show(): an empty label keeps the button hidden even
     * though its listener is stored.
     */
    fun setPositiveButton(btn1: String, pBtnClick: OnDialogClickListener) = apply {
        this.btn1 = btn1
        this.pBtnClick = pBtnClick
    }
    fun setNegativeButton(btn2: String, nBtnClick: OnDialogClickListener) = apply {
        this.btn2 = btn2
        this.nBtnClick = nBtnClick
    }

    fun show() {
        val view = CustomAlertDialogBinding.inflate(context.layoutInflater)
        // GONE rather than INVISIBLE, so an empty title takes no space in the layout.
        view.titleTxt.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        view.titleTxt.text = title
        // Every singleton access uses !!, so show() throws if the SDK singleton has not been set.
        view.titleTxt.setTextColor(BralaRioPay.singleton!!.customColor)
        view.titleTxt.typeface = BralaRioPay.singleton!!.getFontFamily(view.titleTxt.context)

        view.messageTxt.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        view.messageTxt.text = message
        view.messageTxt.typeface = BralaRioPay.singleton!!.getFontFamily(view.messageTxt.context)

        view.positiveBtn.visibility = if (btn1.isEmpty()) View.GONE else View.VISIBLE
        view.positiveBtn.text = btn1
        // The lambda reads pBtnClick only when the button is clicked, so a listener set after
        // show() is still the one called.
        view.positiveBtn.setSafeOnClickListener { pBtnClick?.onClick(it, this) }
        view.positiveBtn.setTextColor(BralaRioPay.singleton!!.customColor)
        view.positiveBtn.typeface =
            BralaRioPay.singleton!!.getFontFamily(view.positiveBtn.context)

        view.negativeBtn.visibility = if (btn2.isEmpty()) View.GONE else View.VISIBLE
        view.negativeBtn.text = btn2
        view.negativeBtn.setSafeOnClickListener { nBtnClick?.onClick(it, this) }
        view.negativeBtn.typeface =
            BralaRioPay.singleton!!.getFontFamily(view.negativeBtn.context)

        dialog = AlertDialog.Builder(context).create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setView(view.root)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        if (dialog != null) dialog!!.dismiss()
    }
}
