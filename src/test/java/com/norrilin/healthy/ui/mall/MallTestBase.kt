package com.norrilin.healthy.ui.mall

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import org.robolectric.Shadows.shadowOf

/** Helpers for the mall, address and order screens' tests. */
abstract class MallTestBase : AppTest() {

    fun nav(activity: Activity, hostId: Int = R.id.nav_host_fragment_activity_mall): NavController =
        Navigation.findNavController(activity, hostId)

    /** The fragment the navigation host shows. */
    fun shown(activity: AppCompatActivity, hostId: Int = R.id.nav_host_fragment_activity_mall): Fragment =
        activity.supportFragmentManager.findFragmentById(hostId)!!.childFragmentManager.fragments.last()

    /** Scrolls [rv] to the end until the list stops growing, so that every page gets loaded. */
    fun loadAll(rv: RecyclerView, expected: Int) {
        waitUntil {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            rv.adapter!!.itemCount >= expected
        }
        settle()
    }

    /** Waits for row [position] of [rv] and clicks the view [id] in it. */
    fun clickRow(rv: RecyclerView, position: Int, id: Int) {
        waitUntil {
            rv.scrollToPosition(position)
            rv.findViewHolderForAdapterPosition(position) != null
        }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun dialogText(dialog: Dialog): String = dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString()

    fun orders(userId: Int): List<JsonObject> = backend.store.all("orders").filter { it["userId"].asInt == userId }
}
