/*
 * Checks the user's QR code screen by decoding the code that is actually drawn. The code carries
 * an encrypted JSON invite holding the user id and the watch's device number. It enlarges on tap
 * and saves to the photo album, where a test provider keeps the saved file. A user without a watch
 * gets no code and a prompt to bind.
 */
package com.norrilin.healthy.ui.my_qrcode

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norrilin.healthy.R
import com.norrilin.healthy.model.QRScanResult
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import com.norrilin.healthy.ui.my_family.FamilyAppTest
import com.norrilin.healthy.utils.EncryptorUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Native graphics make drawToBitmap render real pixels, which decoding the code needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyQRCodeActivityTest : FamilyAppTest() {

    /** The text of the QR code in [bitmap]. */
    private fun decode(bitmap: Bitmap): String {
        // Copies the ARGB pixels into ZXing's luminance source; the hybrid binarizer turns them
        // black and white for the reader, which throws when it finds no code.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun myCodeIsTheInviteForMyWatchAndEnlarges() {
        loginAs(1)
        val activity = launch(MyQRCodeActivity::class.java).get()
        val image = activity.findViewById<ImageView>(R.id.iv_qr_code)
        waitUntil { image.drawable != null }
        assertTrue(shows(activity, "张伟的二维码"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_go_bind).visibility)
        val invite = decode(image.drawToBitmap())
        // Decrypting the invite with EncryptorUtils gives JSON naming user 1 and their watch's
        // device number.
        assertEquals(QRScanResult(1, "860000000000001"), Gson().fromJson(EncryptorUtils.decrypt(invite), QRScanResult::class.java))

        // Tapping the code starts the enlarge screen; launched with that same intent, it shows the
        // same invite, and a tap on its content finishes it.
        image.performClick()
        val intent: Intent = nextStarted(activity)!!
        assertEquals(EnlargeQRCodeActivity::class.java.name, intent.component!!.className)
        val enlarged = launch(EnlargeQRCodeActivity::class.java, intent).get()
        assertEquals(invite, decode(enlarged.findViewById<ImageView>(R.id.iv_qr_code).drawToBitmap()))
        enlarged.findViewById<View>(R.id.rel_content).performClick()
        assertTrue(enlarged.isFinishing)
    }

    /** The device's photo album (MediaStore images): keeps the pictures the app saves, in files. */
    class Album : ContentProvider() {
        /**
         * Each saved picture's content URI mapped to the temporary file that holds it.
         */
        val pictures = mutableMapOf<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Numbers pictures from 1 in insert order and registers the file's stream, so writes
            // the app makes to the returned URI land in that file.
            val picture = ContentUris.withAppendedId(uri, pictures.size + 1L)
            pictures[picture] = File.createTempFile("album", ".jpg")
            shadowOf(context!!.contentResolver).registerOutputStream(picture, FileOutputStream(pictures[picture]!!))
            return picture
        }
        /**
         * Answers with one row whose DATA column is the picture's file path, or null for an
         * unknown URI.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(pictures[uri]?.path)) }
        /**
         * Every update reports one row changed; delete reports 1 only when the URI was held.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (pictures.remove(uri) != null) 1 else 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    @Test
    fun saveToTheAlbumAndShareToWechat() {
        // Installs the album under MediaStore's authority, so the app's inserts reach it.
        val album = Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
        loginAs(1)
        val activity = launch(MyQRCodeActivity::class.java).get()
        val image = activity.findViewById<ImageView>(R.id.iv_qr_code)
        waitUntil { image.drawable != null }
        clickText(activity, "保存图片")
        assertEquals(activity.getString(R.string.save_to_album_success), latestToast())
        // single() requires exactly one saved picture, whose bytes must decode to the same code
        // the screen shows.
        val picture = album.pictures.values.single().readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(decode(image.drawToBitmap()), decode(picture))

        clickText(activity, "微信好友")
    }

    @Test
    fun withoutAWatchItOffersToBind() {
        loginAs(5)
        val activity = launch(MyQRCodeActivity::class.java).get()
        // User 5 has no watch: the bind link shows, no code is drawn, and saving only shows the
        // not-bound toast.
        waitUntil { activity.findViewById<View>(R.id.ll_go_bind).visibility == View.VISIBLE }
        assertNull(activity.findViewById<ImageView>(R.id.iv_qr_code).drawable)
        clickText(activity, "保存图片")
        assertEquals(activity.getString(R.string.not_bind_watch_yet), latestToast())

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        clickText(activity, "去绑定")
        assertEquals(BindDeviceActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }
}
