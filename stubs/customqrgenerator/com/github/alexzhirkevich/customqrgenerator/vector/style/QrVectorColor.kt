// Stand-in for custom-qr-generator's QrVectorColor (the library is not served here): a colour used
// to paint part of the QR code.
package com.github.alexzhirkevich.customqrgenerator.vector.style

interface QrVectorColor {
    /** One ARGB colour. */
    class Solid(val color: Int) : QrVectorColor

    /** No colour of its own: the part is painted with the dark colour. */
    object Unspecified : QrVectorColor
}
