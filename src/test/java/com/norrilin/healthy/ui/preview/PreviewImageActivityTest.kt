/*
 * Writes a 40×20 PNG to a temp file and passes its file: URI to PreviewImageActivity as "imgUrl".
 * It then waits until the image view holds a drawable, so a local file URI is enough for the image
 * to load.
 */
package com.norrilin.healthy.ui.preview

import android.content.Intent
import android.graphics.Bitmap
import com.norrilin.healthy.AppTest
import org.junit.Test
import java.io.File

class PreviewImageActivityTest : AppTest() {

    @Test
    fun showsTheImageItIsGiven() {
        val file = File.createTempFile("curve", ".png")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context(), PreviewImageActivity::class.java).putExtra("imgUrl", file.toURI().toString())
        val preview = launch(PreviewImageActivity::class.java, intent).get()
        waitUntil { preview.binding.image.drawable != null }
    }
}
