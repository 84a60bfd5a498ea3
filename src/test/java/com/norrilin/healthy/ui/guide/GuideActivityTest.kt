/*
 * Walks the guide by its button labels. Two clicks on next start nothing; the done click sets the
 * MMKV is_first_open flag to false and starts the login screen.
 */
package com.norrilin.healthy.ui.guide

import com.norrilin.healthy.AppTest
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GuideActivityTest : AppTest() {

    @Test
    fun doneOnTheLastSlideOpensLogin() {
        val guide = launch(GuideActivity::class.java).get()
        clickText(guide, "下一步")
        clickText(guide, "下一步")
        assertNull(nextStarted(guide))
        clickText(guide, "完成")
        assertEquals(false, MMKVHelper.getBool("is_first_open", true))
        assertEquals(LoginActivity::class.java.name, nextStarted(guide)!!.component!!.className)
    }
}
