// Stand-in for custom-qr-generator's QrVectorLogoPadding (the library is not served here): the room
// kept around the logo.
package com.github.alexzhirkevich.customqrgenerator.vector.style

interface QrVectorLogoPadding {
    /** Fraction of the logo area left between its edge and the drawn logo. */
    val value: Float

    /** The logo area is cleared of modules and the logo is inset by [value] of its size. */
    class Natural(override val value: Float) : QrVectorLogoPadding

    /** Modules are not cleared: the logo is drawn over them. */
    object Empty : QrVectorLogoPadding {
        override val value: Float get() = 0f
    }
}
