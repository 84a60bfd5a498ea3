// Stand-in for AppIntro 6's AppIntroPageTransformerType: AppIntro is not served by any registry
// here. Only the Parallax type the app uses; AppIntro keeps it as a setting (the stand-in shows
// slides without page animations).
package com.github.appintro

sealed class AppIntroPageTransformerType {
    data class Parallax(
        val titleParallaxFactor: Double = 1.0,
        val imageParallaxFactor: Double = -1.0,
        val pagerParallaxFactor: Double = 2.0
    ) : AppIntroPageTransformerType()
}
