// Stand-in for custom-qr-generator's vector options and their Kotlin builder (the library is not
// served here): padding, logo, colours and shapes of a QR code, set through createQrVectorOptions { }.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape

/** Logo drawn in the middle of the code. [size] is a fraction of the code's width. */
class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = 0.25f,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty,
    val shape: QrVectorLogoShape = QrVectorLogoShape.Default,
)

class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val ball: QrVectorColor = QrVectorColor.Unspecified,
)

class QrVectorShapes(
    val darkPixel: QrVectorPixelShape = QrVectorPixelShape.Default,
    val ball: QrVectorBallShape = QrVectorBallShape.Default,
    val frame: QrVectorFrameShape = QrVectorFrameShape.Default,
)

/** [padding] is the quiet zone on each side, as a fraction of the drawn size. */
class QrVectorOptions(
    val padding: Float,
    val logo: QrVectorLogo,
    val colors: QrVectorColors,
    val shapes: QrVectorShapes,
)

/**
 * This stub's scope sets only padding, logo, colours and shapes; the library's options builder
 * also takes a background and an error correction level, which here QrCodeDrawable picks by
 * whether a logo is present.
 */
class QrVectorOptionsBuilderScope internal constructor() {
    var padding: Float = 0.1f
    private var logo = QrVectorLogo()
    private var colors = QrVectorColors()
    private var shapes = QrVectorShapes()

    fun logo(block: QrVectorLogoBuilderScope.() -> Unit) {
        logo = QrVectorLogoBuilderScope(logo).apply(block).build()
    }

    fun colors(block: QrVectorColorsBuilderScope.() -> Unit) {
        colors = QrVectorColorsBuilderScope(colors).apply(block).build()
    }

    fun shapes(block: QrVectorShapesBuilderScope.() -> Unit) {
        shapes = QrVectorShapesBuilderScope(shapes).apply(block).build()
    }

    internal fun build() = QrVectorOptions(padding, logo, colors, shapes)
}

class QrVectorLogoBuilderScope internal constructor(from: QrVectorLogo) {
    var drawable: Drawable? = from.drawable
    var size: Float = from.size
    var padding: QrVectorLogoPadding = from.padding
    var shape: QrVectorLogoShape = from.shape

    internal fun build() = QrVectorLogo(drawable, size, padding, shape)
}

/**
 * This stub has only dark and ball colours; the library's colour scope also sets light and frame
 * colours.
 */
class QrVectorColorsBuilderScope internal constructor(from: QrVectorColors) {
    var dark: QrVectorColor = from.dark
    var ball: QrVectorColor = from.ball

    internal fun build() = QrVectorColors(dark, ball)
}

class QrVectorShapesBuilderScope internal constructor(from: QrVectorShapes) {
    var darkPixel: QrVectorPixelShape = from.darkPixel
    var ball: QrVectorBallShape = from.ball
    var frame: QrVectorFrameShape = from.frame

    internal fun build() = QrVectorShapes(darkPixel, ball, frame)
}

fun createQrVectorOptions(block: QrVectorOptionsBuilderScope.() -> Unit): QrVectorOptions =
    QrVectorOptionsBuilderScope().apply(block).build()
