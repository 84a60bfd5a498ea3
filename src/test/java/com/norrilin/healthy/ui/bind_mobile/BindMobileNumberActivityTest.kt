/*
 * Tests binding a phone number to a WeChat sign-in that has none. The screen starts with a
 * wechatCode extra, requests an SMS code, and confirms. A right code links WeChat account record 2
 * to user 5, logs that user in, and opens main after the success dialog. A wrong code only toasts
 * and leaves the record unlinked.
 */
package com.norrilin.healthy.ui.bind_mobile

import android.content.Intent
import android.view.View
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.ui.login.LoginScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BindMobileNumberActivityTest : LoginScreensTest() {

    /**
     * start comes from LoginScreensTest and launches the screen with this intent.
     */
    private fun startBind(): BindMobileNumberActivity =
        start(BindMobileNumberActivity::class.java, Intent(context(), BindMobileNumberActivity::class.java).putExtra("wechatCode", "wx-code-new"))

    @Test
    fun bindingANumberLogsTheWechatAccountIn() {
        val bind = startBind()
        bind.binding.edtMobile.setText("13800000005")
        bind.binding.tvGetCode.performClick()
        // Sending the code disables the button and starts the countdown, whose first label is 60
        // 秒.
        waitUntil { !bind.binding.tvGetCode.isEnabled }
        assertEquals("60 秒", bind.binding.tvGetCode.text.toString())
        bind.binding.edtCode.setText(smsCode("13800000005"))
        bind.binding.btnConfirm.performClick()
        waitUntil { latestDialog()?.isShowing == true }
        val dialog = latestDialog()!!
        // The dialog's title and content each hold exactly one visible text.
        assertEquals(listOf(bind.getString(R.string.success), bind.getString(R.string.bind_mobile_number_success)),
            listOf(R.id.tv_dialog_title, R.id.tv_dialog_content).map { texts(dialog.findViewById<View>(it)!!).single() })
        dialog.findViewById<View>(R.id.dialog_ok).performClick()
        assertStartedMain(bind)
        // The WeChat account is now tied to user 5, whose number was entered.
        assertEquals(5, backend.store.byId("wechat_accounts", 2)!!["userId"].asInt)
        assertEquals(5, UserHelper.getUser()!!.id)
        // The viewed user's name is stored as after a normal login.
        assertEquals("赵磊", MMKVHelper.getString("current_viewing_username"))
    }

    @Test
    fun aWrongCodeBindsNothing() {
        val bind = startBind()
        bind.binding.edtMobile.setText("13800000005")
        bind.binding.tvGetCode.performClick()
        waitUntil { !bind.binding.tvGetCode.isEnabled }
        // Chooses whichever of two codes differs from the real one, so the code is wrong every
        // time.
        bind.binding.edtCode.setText(if (smsCode("13800000005") == "111111") "222222" else "111111")
        bind.binding.btnConfirm.performClick()
        waitUntil { latestToast() == "验证码错误" }
        assertFalse(latestDialog()?.isShowing == true)
        // Record 2 stays unlinked and no screen is started.
        assertEquals(true, backend.store.byId("wechat_accounts", 2)!!["userId"].isJsonNull)
        assertEquals(null, shadowOf(bind).peekNextStartedActivity())
    }
}
