/*
 * Tests the device-binding screen end to end. Each test logs in as a seeded user, draws a QR image
 * into the cache, and returns it as the album's result. It then checks the navigation destination
 * and arguments, the dialogs and toasts, and the backend store. AlbumPictures replaces
 * MediaStore.Images.Media.getBitmap with a real decoder, so the screen reads the picture's actual
 * pixels. NATIVE graphics mode makes drawing and PNG encoding real.
 */
package com.norrilin.healthy.ui.bind_device

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.healthy_file.CreateHealthyFileActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.my_family.FamilyAppTest
import com.norrilin.healthy.ui.my_family.MyFamilyActivity
import com.norrilin.healthy.utils.EncryptorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The device's album hands the picked picture's bytes to MediaStore.Images.Media.getBitmap, which
 * decodes them; Robolectric's own shadow answers a blank bitmap whatever the picture.
 */
@Implements(MediaStore.Images.Media::class)
class AlbumPictures {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? =
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

/**
 * Without NATIVE mode the bitmap pixels set below would not survive compression and decoding.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AlbumPictures::class])
class BindDeviceActivityTest : FamilyAppTest() {

    /**
     * The nav host of the bind screen; every destination check reads its controller.
     */
    private fun navController(activity: Activity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_bind_device)

    /**
     * !! fails the test if the graph has no current destination.
     */
    private fun destination(activity: Activity) = navController(activity).currentDestination!!.id

    /** A PNG in the app's cache holding a QR code of [text], or no code at all when null. */
    private fun image(activity: Activity, text: String?): Uri {
        // The QR writer scales the code to fill this 300px square.
        val size = 300
        // Null text leaves matrix null, so every pixel is white and the picture holds no code.
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) for (y in 0 until size) {
            // A true module becomes a black pixel and everything else white, giving full contrast
            // for the decoder.
            bitmap.setPixel(x, y, if (matrix?.get(x, y) == true) Color.BLACK else Color.WHITE)
        }
        // nanoTime keeps a second picture in the same test from overwriting the first.
        val file = File(activity.cacheDir, "album-${System.nanoTime()}.png")
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The invite that another user's "my QR code" shows: {userId, imei}, encrypted. */
    private fun invite(userId: Int, imei: String) =
        EncryptorUtils.encrypt(Gson().toJson(mapOf("userId" to userId, "imei" to imei)))

    /** Opens the bind screen, picks an image of [text] in the album and waits for the watch's page. */
    private fun scan(text: String?): BindDeviceActivity {
        // Launched fresh for each scan, so the flow starts on the QR-scanning destination.
        val activity = launch(BindDeviceActivity::class.java).get()
        pick(activity, image(activity, text))
        return activity
    }

    private fun pick(activity: Activity, uri: Uri) {
        click(activity, R.id.tv_album)
        // The album tap must start an activity for result; the assert also checks it was the
        // latest start and takes it off the started queue.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(request.intent, nextStarted(activity))
        // Answers as a gallery would: RESULT_OK with the file's URI as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Gives the decode and the navigation time to run before the caller checks.
        settle(100)
    }

    /**
     * Both the IMEI and the product name must show, meaning the watch lookup has answered and
     * filled the page.
     */
    private fun waitForWatch(activity: Activity, imei: String) = waitUntil {
        shows(activity, imei) && shows(activity, "诺瑞林健康手表")
    }

    private fun radio(activity: Activity, id: Int) = activity.findViewById<RadioButton>(id)

    private fun visibility(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility

    /**
     * Null when no dialog has appeared or it has no content view.
     */
    private fun dialogContent() = latestDialog()?.findViewById<TextView>(R.id.tv_dialog_content)?.text?.toString()

    @Test
    fun anInviteInTheAlbumOffersToGuardItsWearer() {
        loginAs(5)
        // User 5 scans an invite from user 1 for watch …001.
        val activity = scan(invite(1, "860000000000001"))
        assertEquals(R.id.chooseRoleFragment, destination(activity))
        // The role page receives the decrypted invite's userId and imei as navigation arguments.
        val arguments = navController(activity).currentBackStackEntry!!.arguments!!
        assertEquals(1, arguments.getInt("userId"))
        assertEquals("860000000000001", arguments.getString("imei"))

        waitForWatch(activity, "860000000000001")
        waitUntil { radio(activity, R.id.rb_guardian).isChecked }
        assertTrue(shows(activity, "佩戴人：张伟"))
        // Another user's watch cannot be bound to oneself, so only the guardian role is open and
        // the relation picker shows.
        assertFalse(radio(activity, R.id.rb_my_self).isEnabled)
        assertEquals(View.VISIBLE, visibility(activity, R.id.rel_relation_options))
    }

    @Test
    fun aPlainImeiInTheAlbumOffersAFreeWatchToMyself() {
        loginAs(5)
        val activity = scan("860000000000003")
        assertEquals(R.id.chooseRoleFragment, destination(activity))
        val arguments = navController(activity).currentBackStackEntry!!.arguments!!
        // A bare IMEI names no wearer, so no userId argument is passed.
        assertFalse(arguments.containsKey("userId"))
        assertEquals("860000000000003", arguments.getString("imei"))

        waitForWatch(activity, "860000000000003")
        waitUntil { radio(activity, R.id.rb_my_self).isChecked }
        // For this watch only the self role is offered: guardian is disabled and the relation row
        // is gone.
        assertFalse(radio(activity, R.id.rb_guardian).isEnabled)
        assertEquals(View.GONE, visibility(activity, R.id.rel_relation_options))
        // INVISIBLE rather than GONE: the owner line keeps its space while hidden.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.tv_device_owner))
    }

    @Test
    fun anImageWithoutACodeIsNotRecognised() {
        loginAs(5)
        // A picture without a code only toasts, and the scan page stays current.
        val activity = scan(null)
        assertEquals(activity.getString(R.string.cannot_recognize_qr_code), latestToast())
        assertEquals(R.id.scanQRCodeFragment, destination(activity))
    }

    @Test
    fun theIntroOpensAndBackCloses() {
        loginAs(5)
        val activity = launch(BindDeviceActivity::class.java).get()
        clickText(activity, "如何绑定设备")
        assertEquals(R.id.bindDeviceIntroFragment, destination(activity))
        // Up returns from the intro to scanning; the back button on the scan page then closes the
        // activity.
        clickUp(activity)
        assertEquals(R.id.scanQRCodeFragment, destination(activity))
        click(activity, R.id.btn_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnavailableOrUnknownWatchShowsTheTipsAndGoesBack() {
        loginAs(5)
        // The backend answers …004 as disabled and …099 as unknown; each shows its tip and returns
        // to scanning.
        val activity = scan("860000000000004")
        waitUntil { dialogContent() == "该设备已停用，无法绑定" }
        clickDialogOk()
        assertEquals(R.id.scanQRCodeFragment, destination(activity))

        pick(activity, image(activity, "860000000000099"))
        waitUntil { dialogContent() == activity.getString(R.string.cannot_recognized_device) }
        clickDialogOk()
        assertEquals(R.id.scanQRCodeFragment, destination(activity))
    }

    @Test
    fun myOwnWatchIsAlreadyBound() {
        // User 1 scans watch …001 and is told it is already bound.
        loginAs(1)
        val activity = scan("860000000000001")
        waitUntil { dialogContent() == activity.getString(R.string.device_is_bound) }
        clickDialogOk()
        assertEquals(R.id.scanQRCodeFragment, destination(activity))
    }

    @Test
    fun bindingToMyselfWithAHealthFileBindsTheWatchAndOpensMain() {
        loginAs(4)
        // Gives user 4 a health record first; with one, binding to oneself goes straight to main.
        backend.store.insert("health_records", JsonObject().apply { addProperty("userId", 4) })
        val activity = scan("860000000000003")
        waitUntil { radio(activity, R.id.rb_my_self).isChecked }
        click(activity, R.id.btn_next)
        // The screen finishes once the bind request has been answered.
        waitUntil { activity.isFinishing }
        val main = nextStarted(activity)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Exact flags: main starts as a fresh task with nothing beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        // Watch record 3 now belongs to user 4.
        assertEquals(4, backend.store.byId("watches", 3)!!["userId"].asInt)
    }

    @Test
    fun bindingToMyselfWithoutAHealthFileOpensTheHealthFileFormWithTheWatch() {
        loginAs(5)
        val activity = scan("860000000000003")
        waitUntil { radio(activity, R.id.rb_my_self).isChecked }
        click(activity, R.id.btn_next)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val form = nextStarted(activity)!!
        assertEquals(CreateHealthyFileActivity::class.java.name, form.component!!.className)
        assertEquals("860000000000003", form.getStringExtra("imei"))
        // Without a health file nothing is bound yet: the form gets the IMEI, and the watch's
        // userId stays null.
        assertTrue(backend.store.byId("watches", 3)!!["userId"].isJsonNull)
    }

    @Test
    fun becomingAGuardianNeedsARelationAndAddsTheWearerToMyFamily() {
        loginAs(5)
        val activity = scan(invite(1, "860000000000001"))
        waitUntil { radio(activity, R.id.rb_guardian).isChecked }
        click(activity, R.id.btn_next)
        // Next with no relation chosen only toasts and does not move on.
        assertEquals(activity.getString(R.string.choose_relation), latestToast())

        click(activity, R.id.rel_relation_options)
        // The relation options open in a PopupWindow, which is read through the application's
        // shadow.
        val popup = shadowOf(context()).latestPopupWindow
        assertTrue(popup.isShowing)
        // Lets the popup's list lay out before its rows are searched.
        settle(100)
        (viewWithText(popup.contentView, "配偶")!!.parent as View).performClick()
        // The row holding the text is clicked to select 配偶; confirm closes the popup and writes
        // the choice into the title.
        popup.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(popup.isShowing)
        assertEquals("配偶", activity.findViewById<TextView>(R.id.tv_title_choose_relation).text.toString())

        click(activity, R.id.btn_next)
        waitUntil { dialogTitle() == activity.getString(R.string.bind_success) }
        // The guardian link is stored with the chosen relation.
        assertNotNull(backend.store.find("associations") {
            it["guardianId"].asInt == 5 && it["wardId"].asInt == 1 && it["relation"].asString == "配偶"
        })
        clickDialogOk()
        assertEquals(MainActivity::class.java.name, nextStarted(activity)!!.component!!.className)

        // The family screen now lists the ward 张伟 and does not show 李秀英.
        val family = launch(MyFamilyActivity::class.java).get()
        waitUntil { shows(family, "张伟") }
        assertNull(viewWithText(family.window.decorView, "李秀英"))
    }
}
