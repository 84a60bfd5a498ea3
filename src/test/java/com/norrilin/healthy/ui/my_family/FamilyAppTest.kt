package com.norrilin.healthy.ui.my_family

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import org.robolectric.Shadows.shadowOf

/** Helpers for the family, guardian and QR code screens' tests. */
abstract class FamilyAppTest : AppTest() {

    /** Clicks the list row (ll_item) that shows [text]. */
    fun clickRow(activity: Activity, text: String) {
        var view: View = viewWithText(activity.window.decorView, text)!!
        while (view.id != R.id.ll_item) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks OK in the dialog shown last (CommonDialog or SuccessDialog). */
    fun clickDialogOk() {
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogTitle(): String? = latestDialog()?.findViewById<TextView>(R.id.tv_dialog_title)?.text?.toString()

    /** Clicks the toolbar's up arrow. */
    fun clickUp(activity: Activity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun shows(activity: Activity, text: String) = viewWithText(activity.window.decorView, text) != null
}
