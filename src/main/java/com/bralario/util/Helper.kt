/*
 * Shared UI and data helpers for the SDK: JSON request bodies, discovery of UPI apps, input
 * validation, toasts and click wiring. Hiding the keyboard takes several steps. First it walks a
 * view's context chain to find its activity. It then measures how much of the root view the
 * visible window frame leaves uncovered. Only when that area is larger than a fixed fraction of
 * the root height does it ask the input method manager to hide.
 */
package com.bralario.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.bralario.data.model.UpiApps
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.regex.Pattern

object Helper {
    /**
     * Gson turns the map into JSON; for example, mapOf("a" to 1) becomes {"a":1}, sent as
     * application/json.
     */
    fun <K, V> formatPostData(map: Map<K, V>): RequestBody =
        Gson().toJson(map)
            .toRequestBody("application/json".toMediaTypeOrNull())

    fun getUpiApps(context: Context): ArrayList<UpiApps> {
        val packageManager = context.packageManager
        val list = arrayListOf<UpiApps>()

        val intent = Intent(Intent.ACTION_VIEW, null)
        intent.data = Uri.parse("upi://pay")
        val apps: List<ResolveInfo> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            else packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        for (app in apps)
            list.add(
                UpiApps(
                    app.loadLabel(packageManager).toString(),
                    app.activityInfo.packageName,
                    app.loadIcon(packageManager)
                )
            )

        return list
    }

    /**
     * If the indeterminate drawable cannot be tinted, for example when it is missing, the
     * exception is printed and ignored.
     */
    fun changeColor(progressBar: ProgressBar, colorInt: Int) = with(progressBar) {
        try {
            val drawable: Drawable = this.indeterminateDrawable
            drawable.setTint(colorInt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard(view: View) = with(view) {
        // When the view has no AppCompatActivity, the check is not true, so nothing is hidden.
        if (getActivity()?.isKeyboardVisible() == true) {
            val inputMethodManager = getActivity()?.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    // The keyboard is assumed visible when the hidden part of the root view exceeds the ratio
    private fun Activity.isKeyboardVisible(): Boolean {
        val rect = Rect()

        val decorView = getActivityRoot(this)
        decorView.getWindowVisibleDisplayFrame(rect)

        val locationOfViewArea = IntArray(2)
        val contentRoot = getContentRoot(this)
        contentRoot.getLocationOnScreen(locationOfViewArea)

        val rootViewHeight = decorView.rootView.height
        // For example, a root of 2000, a visible frame of 1200 and a content top of 80 give 720,
        // which is above 0.15 × 2000 = 300, so the keyboard counts as visible.
        val heightDiff = rootViewHeight - rect.height() - locationOfViewArea[1]

        return heightDiff > KEYBOARD_MIN_HEIGHT_RATIO * rootViewHeight
    }

    private fun View.getActivity(): AppCompatActivity? {
        var context = context
        // A view's context may wrap the activity, so the loop unwraps until it finds one or
        // reaches a non-wrapper.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity)
                return context
            context = context.baseContext
        }
        return null
    }

    private fun getActivityRoot(activity: Activity) = getContentRoot(
        activity
    ).rootView

    private fun getContentRoot(activity: Activity) =
        activity.findViewById<ViewGroup>(android.R.id.content)

    /**
     * The "error" value wins over "message"; null, blank or non-JSON input fails to parse and
     * gives "Try again".
     */
    fun getMessage(data: String?): String {
        try {
            var message = "Try again"
            val jsonObject = JSONObject(removeNulls(data))
            if (jsonObject.has("message")) message = jsonObject.getString("message")
            if (jsonObject.has("error")) message = jsonObject.getString("error")

            return message
        } catch (e: Exception) {
            return "Try again"
        }
    }

    fun removeNulls(data: String?): String = data?.trim() ?: ""

    fun isValidEmail(email: String): Boolean =
        email.isNotEmpty() && Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
            .matcher(email).matches()

    /**
     * For example, "Ann" fails because it is too short and "12345" fails because it is all digits.
     */
    fun isValidName(name: String): Boolean =
        !TextUtils.isDigitsOnly(name) && name.length > 3 && Pattern.compile("[\\p{Alnum} .,']*")
            .matcher(name).matches()

    /**
     * The match covers the whole string, so "abc@bnk" passes and "ab@bank" fails.
     */
    fun isValidUPI(upi: String): Boolean = Pattern.compile("^[\\w.\\-_]{3,}@[a-zA-Z]{3,}").matcher(upi).matches()

    fun toast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    fun toast(context: Context, message: Int) =
        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()

    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) =
        setOnClickListener(SafeClickListener {
            onSafeClick(it)
        })

    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15
}
