/*
 * Base for fragments that use the shared theme: onCreate copies the colour, text colour and font
 * from the BralaRioPay singleton, so subclasses can read them once super.onCreate has returned.
 */
package com.bralario.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bralario.core.BralaRioPay

open class BaseFragment : Fragment() {
    var customColor = 0
    var textColor = 0
    lateinit var fontFamily: Typeface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customColor = BralaRioPay.singleton!!.customColor
        textColor = BralaRioPay.singleton!!.textColor
        fontFamily = BralaRioPay.singleton!!.getFontFamily(requireContext())
    }
}
