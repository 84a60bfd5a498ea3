package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.fail
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.LayoutHealthAnalysisUserBinding
import com.norrilin.healthy.ui.base.BaseFragment

/** The report screens' tests: a logged-in user who views [userId]'s reports. */
abstract class ReportTest : AppTest() {

    /** A report screen as home's cards open it: [type] with the report's id. */
    fun <A : FragmentActivity> openReport(type: Class<A>, reportId: Int): A =
        launch(type, Intent(context(), type).putExtra("reportId", reportId)).get()

    /** The fragment the activity's navigation host shows. */
    fun shown(activity: FragmentActivity, navHost: Int): Fragment =
        (activity.supportFragmentManager.findFragmentById(navHost) as NavHostFragment).childFragmentManager.fragments.last()

    /** The report header in frame_user, once its three requests answered. */
    @Suppress("UNCHECKED_CAST")
    fun header(activity: FragmentActivity): LayoutHealthAnalysisUserBinding {
        lateinit var binding: LayoutHealthAnalysisUserBinding
        waitUntil {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_user) as BaseFragment<LayoutHealthAnalysisUserBinding>?
            fragment?.view != null && fragment.binding.let { binding = it; it.tvUsername.text.isNotEmpty() && it.tvImei.text.isNotEmpty() && it.tvStateTips.text.isNotEmpty() }
        }
        return binding
    }

    fun visible(view: View) = view.visibility == View.VISIBLE

    /** Scrolls [list] to the row that shows [text] and taps the row. */
    fun clickRow(list: RecyclerView, text: String) {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            settle(100)
            val shown = viewWithText(list, text) ?: continue
            var row: View = shown
            while (row.parent !== list) row = row.parent as View
            row.requireViewById<View>(R.id.ll_item).performClick()
            settle(100)
            return
        }
        fail("no row $text")
    }
}
