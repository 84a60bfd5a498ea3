// Stand-in for custom-qr-generator's QrCodeDrawable (the library is not served here). It encodes the
// data with zxing's QR encoder and draws the matrix inside its bounds: a white square with the
// options' padding as quiet zone, dark modules as crisp squares in the dark colour (finder pattern
// centres in the ball colour when given), and the logo centred on a cleared patch of whole modules.
// Pixel, ball, frame and logo shapes are kept in the options but drawn as plain squares here.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.StandardCharsets
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

class QrCodeDrawable(
    data: QrData,
    private val options: QrVectorOptions,
) : Drawable() {

    private val paint = Paint().apply {
        isAntiAlias = false
        style = Paint.Style.FILL
    }
    private var drawAlpha = 255

    /** Sets the paint's colour, scaled by the drawable's alpha. */
    private fun usePaintColor(color: Int) {
        paint.color = color
        paint.alpha = Color.alpha(color) * drawAlpha / 255
    }

    /** The QR modules, without quiet zone: true is dark. Encoded once, here. */
    private val matrix: BitMatrix = encode(data.encode(), hasLogo(options.logo))

    private fun hasLogo(logo: QrVectorLogo): Boolean = logo.drawable != null && logo.size > 0f

    private fun encode(text: String, withLogo: Boolean): BitMatrix {
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.MARGIN] = 0
        // The logo hides modules, so the highest error correction is used with one.
        hints[EncodeHintType.ERROR_CORRECTION] = if (withLogo) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
        if (!StandardCharsets.ISO_8859_1.newEncoder().canEncode(text)) {
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        }
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
        // In the smallest versions the patch under the logo is more than error correction can
        // restore, so with a logo the code is made at least version MIN_LOGO_VERSION.
        val version = (matrix.width - 17) / 4
        if (!withLogo || version >= MIN_LOGO_VERSION) return matrix
        hints[EncodeHintType.QR_VERSION] = MIN_LOGO_VERSION
        return QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
    }

    private fun colorOf(color: QrVectorColor, fallback: Int): Int =
        (color as? QrVectorColor.Solid)?.color ?: fallback

    override fun draw(canvas: Canvas) {
        val b: Rect = bounds
        if (b.width() <= 0 || b.height() <= 0) return
        val colors = options.colors
        val dark = colorOf(colors.dark, Color.BLACK)
        val ball = colorOf(colors.ball, dark)

        usePaintColor(Color.WHITE)
        canvas.drawRect(b, paint)

        val side = min(b.width(), b.height()).toFloat()
        val pad = side * options.padding.coerceIn(0f, 0.45f)
        val codeSide = side - 2 * pad
        val n = matrix.width
        val module = codeSide / n
        val x0 = b.left + (b.width() - side) / 2f + pad
        val y0 = b.top + (b.height() - side) / 2f + pad

        // Whole modules under the logo are left light.
        val logo = options.logo
        val logoDrawable = logo.drawable
        var clearFrom = -1
        var clearTo = -1
        val logoSide = codeSide * logo.size.coerceIn(0f, 0.5f)
        if (hasLogo(logo) && logo.padding != QrVectorLogoPadding.Empty) {
            val start = (codeSide - logoSide) / 2f / module
            clearFrom = floor(start).toInt()
            clearTo = ceil(start + logoSide / module).toInt()
        }

        for (y in 0 until n) {
            for (x in 0 until n) {
                if (!matrix[x, y]) continue
                if (x in clearFrom until clearTo && y in clearFrom until clearTo) continue
                usePaintColor(if (finderPart(x, y, n) == FINDER_BALL) ball else dark)
                canvas.drawRect(x0 + x * module, y0 + y * module, x0 + (x + 1) * module, y0 + (y + 1) * module, paint)
            }
        }

        if (logoDrawable != null && hasLogo(logo)) {
            val inset = logoSide * logo.padding.value.coerceIn(0f, 0.45f)
            val l = x0 + (codeSide - logoSide) / 2f + inset
            val t = y0 + (codeSide - logoSide) / 2f + inset
            val s = logoSide - 2 * inset
            val saved = logoDrawable.bounds.let { Rect(it) }
            logoDrawable.setBounds(l.toInt(), t.toInt(), (l + s).toInt(), (t + s).toInt())
            logoDrawable.draw(canvas)
            logoDrawable.bounds = saved
        }
    }

    /** FINDER_BALL when module (x, y) lies in a finder pattern's 3x3 centre, else 0. */
    private fun finderPart(x: Int, y: Int, n: Int): Int {
        val corners = arrayOf(intArrayOf(0, 0), intArrayOf(n - 7, 0), intArrayOf(0, n - 7))
        for (c in corners) {
            val dx = x - c[0]
            val dy = y - c[1]
            if (dx in 0..6 && dy in 0..6) {
                return if (dx in 2..4 && dy in 2..4) FINDER_BALL else 0
            }
        }
        return 0
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha.coerceIn(0, 255)
        invalidateSelf()
    }

    override fun getAlpha(): Int = drawAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val FINDER_BALL = 1
        const val MIN_LOGO_VERSION = 4
    }
}
