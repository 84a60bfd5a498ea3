// Stand-in for AppIntro 6's AppIntroPageTransformerType: AppIntro is not served by any registry
// here. Only the Parallax type the app uses; AppIntro keeps it as a setting (the stand-in shows
// slides without page animations).
package com.github.appintro

sealed class AppIntroPageTransformerType {
    class Parallax(
        titleParallaxFactor: Double,
        imageParallaxFactor: Double,
        pagerParallaxFactor: Double
    ) : AppIntroPageTransformerType()
}
