// Stand-in for custom-qr-generator's QrData (the library is not served here): the content a QR code
// encodes.
package com.github.alexzhirkevich.customqrgenerator

interface QrData {
    /** The text put into the QR code. */
    fun encode(): String

    /** Plain text, encoded as it is. */
    class Text(private val value: String) : QrData {
        override fun encode(): String = value
    }
}
