/*
 * Tests the feedback form's checks and its submission. Empty content, and then a missing contact,
 * each stop with a toast and store nothing. With content, a type and a contact filled, the
 * feedback is stored for the logged-in user. A thank-you dialog then closes the screen on OK.
 */
package com.norrilin.healthy.ui.feedback

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FeedbackActivityTest : AppTest() {

    @Test
    fun feedbackIsCheckedThenStoredAndTheScreenCloses() {
        loginAs(1)
        val feedback = launch(FeedbackActivity::class.java).get()
        val binding = feedback.binding
        clickText(feedback, "提交")
        assertEquals(feedback.getString(R.string.hint_input_feedback_content), latestToast())
        binding.edtContent.setText("希望增加用药提醒")
        clickText(feedback, "提交")
        assertEquals(feedback.getString(R.string.hint_input_contact_info), latestToast())
        // Waits long enough for any request to reach the store before checking that it is still
        // empty.
        settle(200)
        assertTrue(backend.store.all("feedbacks").isEmpty())

        // Picks the feedback type, which is stored as type 1.
        clickText(feedback, "产品体验")
        binding.edtContact.setText("13800000001")
        clickText(feedback, "提交")
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals("感谢您的反馈，我们会尽快处理", latestDialog()!!.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        val stored = backend.store.all("feedbacks").single()
        assertEquals(1, stored["userId"].asInt)
        assertEquals(1, stored["type"].asInt)
        assertEquals("希望增加用药提醒", stored["content"].asString)
        assertEquals("13800000001", stored["contact"].asString)
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        // Runs the dialog's click handler before checking that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(feedback.isFinishing)
    }
}
