package com.norrilin.healthy.ui.guide

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GuideActivity : AppIntro() {

    /**
     * Created on first access, which happens inside the coroutine started by getAdvertising;
     * scoping the provider to this activity keeps the same instance across configuration changes.
     */
    internal val splashViewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        // Starts the advertisement request without blocking, so the slides below are set up while
        // the request is still running.
        getAdvertising()
        addSlide(AppIntroFragment.createInstance(imageDrawable = R.mipmap.bg_guide_1))
        addSlide(AppIntroFragment.createInstance(imageDrawable = R.mipmap.bg_guide_2))
        addSlide(AppIntroFragment.createInstance(imageDrawable = R.mipmap.bg_guide_3))
        setTransformer(AppIntroPageTransformerType.Parallax(titleParallaxFactor = 1.0,
            imageParallaxFactor = -1.0,
            pagerParallaxFactor = 2.0))
        setIndicatorColor(
            selectedIndicatorColor = ContextCompat.getColor(this, R.color.azure),
            unselectedIndicatorColor = ContextCompat.getColor(this, R.color.azure_light)
        )
        setColorDoneText(ContextCompat.getColor(this, R.color.azure))
        showSeparator(false)
        // With skipping disabled, the user has to page to the last slide and press Done, and that
        // is the only route to joinLogin here.
        setSkipButtonEnabled(false)
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // The flag is written before navigating away, so it is stored before this activity
        // finishes.
        MMKVHelper.setBool("is_first_open", false)
        joinLogin()
    }


    private fun getAdvertising() {
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch() {
            flow {
                emit(splashViewModel.getAdvertisement())
            }.catch {
                // A failure is only logged; the flow then completes and nothing else in the guide
                // depends on the result.
                Logger.e("---->getAdvertisement出错了@@@@@: $it")
            }.collect {
                // The emitted value is not used; only success is logged.
                Logger.e("=====获取开屏广告请求成功>>>")
            }
        }
    }


    private fun joinLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the guide from the back stack, so pressing Back on the login screen
        // does not return here.
        finish()
    }

}
