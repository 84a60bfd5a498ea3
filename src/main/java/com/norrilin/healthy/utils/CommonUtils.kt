/*
 * Scans barcodes from an image Uri, formats height and weight numbers for display, and prepares
 * rich-text HTML either for a TextView or for a web page. scanningImage loads the bitmap through
 * MediaStore, limits ZXing to the union of the two private format sets, and decodes from a
 * hybrid-binarized luminance source. html trims trailing empty paragraphs, then renders through
 * HtmlText, with Coil loading images asynchronously and image taps opening PreviewImageActivity.
 * getNewHtml rewrites inline styles with Jsoup and links two asset stylesheets into the head.
 */
package com.norrilin.healthy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.fragment.app.FragmentActivity

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norrilin.healthy.ui.preview.PreviewImageActivity

import java.io.IOException
import java.util.EnumSet
import java.util.Hashtable
import java.util.Vector

import me.wcy.htmltext.HtmlImageLoader
import me.wcy.htmltext.HtmlText
import me.wcy.htmltext.OnTagClickListener

import org.jsoup.Jsoup
import org.jsoup.nodes.Attributes

object CommonUtils {

    /**
     * Returns the text of the decoded code, or null when the bitmap cannot be loaded or ZXing
     * finds no code in any allowed format.
     */
    fun scanningImage(context: FragmentActivity, uri: Uri): String? {
        val bitmapByUri = getBitmapByUri(context, uri) ?: return null
        val multiFormatReader = MultiFormatReader()

        // 解码的参数
        val hints = Hashtable<DecodeHintType, Any>()
        // 可以解析的编码类型
        val decodeFormats = Vector<BarcodeFormat>()
        val oneCode = getOneCodeFormats()
        // Both helpers return non-null sets, so both blocks run and the reader is limited to the
        // 12 one-dimensional plus 5 two-dimensional formats.
        oneCode?.let { decodeFormats.addAll(oneCode) }
        val twoCode = getTwoCodeFormats()
        twoCode?.let { decodeFormats.addAll(twoCode) }
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats

        // 设置解码的字符编码格式为UTF8
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        // 设置解析配置参数
        multiFormatReader.setHints(hints)
        // 开始对图像资源解码
        // new HybridBinarizer() 混合模式，适合生活照
        val width = bitmapByUri.width
        val height = bitmapByUri.height
        // One ARGB int per pixel, so a 1000x800 image needs 800,000 ints (about 3.2 MB); the
        // stride equals the width, so rows are packed without gaps.
        val pixels = IntArray(width * height)
        bitmapByUri.getPixels(pixels, 0, width, 0, 0, width, height)
        val rgbLuminanceSource = RGBLuminanceSource(width, height, pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(rgbLuminanceSource))
        return try {
            multiFormatReader.decode(binaryBitmap).text
        } catch (e: NotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Loads the full-resolution image; only IOException is caught, and it turns into a null
     * result.
     */
    private fun getBitmapByUri(mActivity: Activity, uri: Uri): Bitmap? {
        try {
            val bitmap =
                MediaStore.Images.Media.getBitmap(mActivity.contentResolver, uri)
            return bitmap
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 一维码
     */
    private fun getOneCodeFormats(): Set<BarcodeFormat> {
        // 支持一维码的格式
        return EnumSet.of(
            BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.ITF,
            BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION
        )
    }

    /**
     * 二维码
     * 复杂码
     */
    private fun getTwoCodeFormats(): Set<BarcodeFormat> {
        return EnumSet.of(
            BarcodeFormat.QR_CODE,  // 支持复杂码的格式
            BarcodeFormat.MAXICODE,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC
        )
    }

    /**
     * Truncates toward zero rather than rounding, so 175.9f gives "175".
     */
    fun formatHeight(height: Float): String {
        return height.toInt().toString()
    }

    /**
     * Whole numbers print without a decimal point and others print with one decimal place: 70.0f
     * gives "70" and 65.46f gives "65.5". String.format uses the default locale, so the separator
     * may be a comma.
     */
    fun formatWeight(weight: Float): String {
        val i = weight.toInt()
        return if (i - weight == 0.0f) {
            i.toString()
        } else {
            String.format("%.1f", weight)
        }
    }

    fun html(context: FragmentActivity, textView: TextView, content: String) {
        var content = content
        // The double empty paragraph is removed first and a single one after it, so at most three
        // trailing empty paragraphs go. For example, content ending in four leaves one behind.
        if (content.endsWith("<p><br/></p><p><br/></p>")) {
            content = content.substring(0, content.lastIndexOf("<p><br/></p><p><br/></p>"))
        }
        if (content.endsWith("<p><br/></p>")) {
            content = content.substring(0, content.lastIndexOf("<p><br/></p>"))
        }

        // Needed so that clickable spans in the rendered text respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        HtmlText.from(content).setImageLoader(object : HtmlImageLoader {
            // Each image URL starts its own Coil request, enqueued asynchronously. The callback
            // receives a bitmap only on success, and toBitmapOrNull can hand it null. Errors and
            // start events call nothing.
            override fun loadImage(url: String, callback: HtmlImageLoader.Callback?) {
                val imageLoader = Coil.imageLoader(context)

                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            callback?.onLoadComplete(result.toBitmapOrNull())
                        }

                        override fun onError(error: Drawable?) {
                        }

                        override fun onStart(placeholder: Drawable?) {
                        }
                    })
                    .build()
                imageLoader.enqueue(request)
            }

            override fun getMaxWidth(): Int {
                // The maximum is one third of the screen width after subtracting 60dp. On a 1080px
                // screen at density 3, 60dp is 180px, so the limit is (1080 − 180) / 3 = 300px.
                return (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.0f)) / 3
            }

            override fun getDefaultDrawable(): Drawable? {
                return null
            }

            override fun getErrorDrawable(): Drawable? {
                return null
            }

            override fun fitWidth(): Boolean {
                return true
            }
        })
            .setOnTagClickListener(object : OnTagClickListener {
                override fun onImageClick(
                    context: Context?, imageUrlList: List<String>?,
                    position: Int
                ) {
                    // Opens the preview screen with the tapped image's URL in the "imgUrl" extra.
                    // Nothing happens when the list is null or empty, or when the context is null.
                    if (!imageUrlList.isNullOrEmpty()) {
                        val imgUrl = imageUrlList[position]
                        val intent = Intent(context, PreviewImageActivity::class.java)
                        intent.putExtra("imgUrl", imgUrl)
                        context?.startActivity(intent)
                    }
                }

                override fun onLinkClick(context: Context?, url: String?) {
                    TODO("Not yet implemented")
                }

            })
            .into(textView)
    }

    /**
     * 处理内容
     *
     * @param data
     * @return
     */
    fun getNewHtml(context: Context?, data: String): String {
        // Jsoup.parse wraps a fragment in a full document with head and body, so head() exists and
        // the result is a complete HTML page. Any exception is printed, and the document is
        // returned with the changes made up to that point, without the stylesheet links that are
        // appended last.
        var document = Jsoup.parse(data)
        try {
            var elements = document.select("p:has(img)")
            for (e in elements) {
                /** 把图片居中  */
                e.attr("style", "text-align:center")
                e.attr("max-width", "100%").attr("height", "auto")
            }
            elements = document.select("img")
            for (e in elements) {
                /** 图片自适应宽高  */
                e.attr("style", "max-width:100%;height:auto")
            }
            elements = document.select("a")
            for (e in elements) {
                /** 去除a标签文字不能换行问题  */
                e.attr("style", "word-break: break-word")
            }
            elements = document.select("video")
            // Maximum video height by screen width: up to 720px gives 200, up to 1080px gives 240
            // and up to 1440px gives 280. Wider screens fall back to 200. For example, a 1080px
            // screen gives "max-height:240px".
            for (e in elements) {
                val screenWidth = ScreenUtils.getScreenWidth()
                var height = 200
                if (screenWidth <= 720) {
                    height = 200
                } else if (screenWidth <= 1080) {
                    height = 240
                } else if (screenWidth <= 1440) {
                    height = 280
                }
                /** 视屏自适应宽高并且做出边框  */
                e.attr(
                    "style",
                    "background-color:#000; max-width:100%; max-height:" + height + "px;"
                )
            }
            elements = document.select("span")

            for (e in elements) {
                // span部分字体解析
                val attributes: Attributes = e.attributes().clone()
                e.attr("style", "text-align:justify")
                for (a in attributes) {
                    val key = a.key
                    val value = a.value
                    if (key == "style") {
                        if (value.contains("font-family")) {
                            e.attr("style", "font-family: MyWebFont")
                        }
                    }
                }
            }
            elements = document.select("p")

            for (e in elements) {
                // p部分字体解析
                val attributes: Attributes = e.attributes().clone()
                // Paragraphs with images keep the centered style set above. Their cloned style is
                // already that centered style, so the font-family branch cannot match them.
                if (e.select("img").isEmpty()) e.attr("style", "text-align:justify")
                for (a in attributes) {
                    val key = a.key
                    val value = a.value
                    if (key == "style") {
                        if (value.contains("font-family")) {
                            e.attr("style", "font-family: MyWebFont")
                        }
                    }
                }
            }
            // 添加css规则
            document.head()
                .append("<link href=\"file:///android_asset/body.css\" rel=\"stylesheet\" type=\"text/css\"/>")
            //添加css字体规则
            document.head()
                .append("<link href=\"file:///android_asset/myfont.css\" rel=\"stylesheet\" type=\"text/css\"/>")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return document.toString()
    }

}
