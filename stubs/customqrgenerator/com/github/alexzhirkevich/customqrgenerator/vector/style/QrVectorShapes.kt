// Stand-in for custom-qr-generator's shape types (the library is not served here). The shapes are
// accepted as settings; QrCodeDrawable draws every module as a plain square so the code stays crisp.
package com.github.alexzhirkevich.customqrgenerator.vector.style

/** Shape of one dark module. */
interface QrVectorPixelShape {
    object Default : QrVectorPixelShape

    /** Rounded square; corner radius as a fraction of the module size. */
    class RoundCorners(radius: Float) : QrVectorPixelShape
}

/** Shape of the 3x3 centre ("ball") of each finder pattern. */
interface QrVectorBallShape {
    object Default : QrVectorBallShape

    class RoundCorners(radius: Float) : QrVectorBallShape
}

/** Shape of the 7x7 ring ("frame") of each finder pattern. */
interface QrVectorFrameShape {
    object Default : QrVectorFrameShape

    class RoundCorners(radius: Float) : QrVectorFrameShape
}

/** Shape of the logo's clip. */
interface QrVectorLogoShape {
    object Default : QrVectorLogoShape

    class RoundCorners(radius: Float) : QrVectorLogoShape
}
