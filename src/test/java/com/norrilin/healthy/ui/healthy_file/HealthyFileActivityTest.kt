/*
 * Tests the health-file screen opened from the app itself: loading a stored record, the defaults
 * without one, a save that survives reopening, the save checks, the none rule and changing the
 * avatar. open logs in and waits for a personal-habit tick as the sign the form has loaded. shown
 * returns thirteen displayed texts in a fixed order, and the expected lists follow that order. The
 * avatar test drives the photo picker and the crop screen by hand, then follows the result to the
 * backend store, the saved user and the loaded image.
 */
package com.norrilin.healthy.ui.healthy_file

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import coil.request.SuccessResult
import coil.result
import com.norrilin.healthy.R
import com.norrilin.healthy.backend.HealthFileRoutes
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.User
import com.norrilin.healthy.widget.dialog.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class HealthyFileActivityTest : HealthFileTest() {

    private fun open(userId: Int): HealthyFileActivity {
        loginAs(userId)
        val activity = launch(HealthyFileActivity::class.java).get()
        waitUntil { ticked(activity, R.id.rv_personal_habit).isNotEmpty() }
        return activity
    }

    private fun shown(activity: HealthyFileActivity) = with(activity.binding) {
        listOf(edtName, tvTypeOfCertificate, edtIdNumber, tvGender, tvBirthday, edtHeight, edtWeight,
            tvHighBloodPressureHistory, tvDiabetesHistory, tvLevel1Low, tvLevel1High, tvLevel2Low, tvLevel2High)
            .map { it.text.toString() }
    }

    @Test
    fun opensTheStoredFile() {
        val activity = open(1)
        assertEquals(listOf("张伟", "居民身份证", "110101198901011234", "男", "1989-1-1", "175", "70.5", "1年以内", "无",
            "45次/分", "120次/分", "36次/分", "145次/分"), shown(activity))
        assertEquals(listOf(listOf("冠心病", "哮喘"), listOf("高血压"), listOf("无"), listOf("海鲜", "牛奶"), listOf("饮酒")),
            lists.map { ticked(activity, it) })
        with(activity.binding) {
            // The level-2 switch is off, and only its row is gone, so each switch drives its own
            // row's visibility.
            assertTrue(switchHeartBeatAlarm.isChecked && switchLevel1Warning.isChecked && !switchLevel2Warning.isChecked)
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
                listOf(llAlarm, llLevel1Warning, llLevel2Warning).map { it.visibility })
        }
    }

    @Test
    fun withoutARecordTheDefaultsShow() {
        val activity = open(5)
        // Without a record the text fields are empty and the four heart-rate bounds fall back to
        // 40, 100, 35 and 141.
        assertEquals(listOf("", "", "", "", "", "", "", "", "", "40次/分", "100次/分", "35次/分", "141次/分"), shown(activity))
        // With no record, each of the five lists ticks only its none option.
        assertEquals(List(5) { listOf("无") }, lists.map { ticked(activity, it) })
        with(activity.binding) {
            assertTrue(switchHeartBeatAlarm.isChecked && switchLevel1Warning.isChecked && switchLevel2Warning.isChecked)
            assertEquals(List(3) { View.VISIBLE }, listOf(llAlarm, llLevel1Warning, llLevel2Warning).map { it.visibility })
        }
    }

    @Test
    fun savedValuesComeBackWhenTheScreenOpensAgain() {
        val activity = open(5)
        fillForm(activity)
        tick(activity, R.id.rv_past_medical_history, 1)
        tick(activity, R.id.rv_personal_habit, 1)
        tick(activity, R.id.rv_personal_habit, 2)
        // Wheel choices on two bounds; after reopening, level-1 low reads 42 and level-2 high
        // reads 150.
        choose(activity, R.id.rel_level_1_low, 2)
        choose(activity, R.id.rel_level_2_high, 9)
        // Turning level 2 off is saved as well: it comes back unchecked with its row gone.
        activity.binding.switchLevel2Warning.performClick()
        click(activity, R.id.btn_submit)
        waitUntil { latestDialog() is SuccessDialog }
        assertEquals(activity.getString(R.string.health_file_updated_success),
            latestDialog()!!.findViewById<TextView>(R.id.tv_dialog_title).text.toString())

        // Reopens as a new activity, so the expected values can only come from what the save
        // stored.
        val again = open(5)
        assertEquals(listOf("赵磊", "护照", "E12345678", "女", "1995-6-15", "181", "72.5", "无", "1-5年",
            "42次/分", "100次/分", "35次/分", "150次/分"), shown(again))
        // Ticking past-medical option 1 replaced none, and the two habit ticks give two habits.
        assertEquals(listOf(listOf("冠心病"), listOf("无"), listOf("无"), listOf("无"), listOf("吸烟", "饮酒")),
            lists.map { ticked(again, it) })
        assertFalse(again.binding.switchLevel2Warning.isChecked)
        assertEquals(View.GONE, again.binding.llLevel2Warning.visibility)
    }

    @Test
    fun theChecksRunInTheFormsOrder() {
        checkTheInputChecks(open(5))
        // No record for user 5 shows that none of the refused saves wrote anything.
        assertNull(backend.store.find("health_records") { it["userId"].asInt == 5 })
    }

    @Test
    fun noneExcludesTheOtherOptionsAndComesBackWhenTheLastTickGoes() {
        val activity = open(5)
        lists.forEach { list -> checkTheNoneRule(activity, list) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewAvatarIsCroppedUploadedToOssAndStoredInTheUser() {
        // The provider is registered under the "media" authority before the screen opens.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // A stored user is set so the new avatar can be compared against it at the end.
        UserHelper.setUser(User(1, nickname = "张伟"))
        val activity = open(1)
        // The photo picker answers with an image file.
        click(activity, R.id.ll_avatar)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "photo.jpg")
        // Writes a real 400 by 300 JPEG, which the native graphics mode can decode.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The picker's result is delivered by hand, with the photo's file URI as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop screen crops it and hands back the cropped file.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropAvatarActivity::class.java, crop.intent).setup().get()
        settle()
        cropper.binding.tvOk.performClick()
        waitUntil { cropper.isFinishing }
        // The crop screen's own result code and intent are forwarded to the health-file screen.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        waitUntil { backend.store.byId("users", 1)!!["avatar"].asString.isNotEmpty() }
        val url = backend.store.byId("users", 1)!!["avatar"].asString
        // The object key is the part of the URL after the bucket path segment.
        val key = url.substringAfter("/${HealthFileRoutes.BUCKET}/")
        assertTrue(backend.store.find("oss_objects") { it["key"].asString == key } != null)
        assertEquals(url, UserHelper.getUser()!!.avatar)
        // Finally, the avatar view must have loaded that same URL through Coil.
        waitUntil { (activity.binding.ivAvatar.result as? SuccessResult)?.request?.data == url }
    }
}
