/*
 * The same app fields as UpiApps, plus a selected flag that can change.
 */
package com.bralario.data.model

import android.graphics.drawable.Drawable

data class UpiLists(val appName: String, val packageName: String, val appIcon: Drawable, var selected: Boolean)
