/*
 * Runs the launch screen: on the first launch it shows a privacy agreement dialog, and otherwise
 * it fetches a launch advertisement and shows it under a skip countdown. The advertisement is
 * requested from SplashViewModel inside lifecycleScope. handleAdvertising fills the ad views and
 * also starts the AdvertisingHelper countdown, so the timer starts whether the request succeeds,
 * fails or returns no ad. Each tick writes the remaining time back to the ViewModel, which seeds
 * the helper's starting time. Each exit path tells the helper it is done, opens the next screen
 * and finishes this activity.
 */
package com.norrilin.healthy.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import cn.jpush.android.api.JPushInterface

import coil.Coil
import coil.request.ImageRequest

import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivitySplashBinding
import com.norrilin.healthy.helper.AdvertisingHelper
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.Advertisement
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.guide.GuideActivity
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.mall.MallActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.norrilin.healthy.widget.dialog.AgreeDialog

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Obtained through ViewModelProvider so it survives configuration changes, which keeps the
     * remaining countdown when the activity is recreated.
     */
    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    /**
     * Set only when the server answers with code 200 and non-null data; doSomeThing reads it to
     * decide where the action button leads.
     */
    private var advertisement: Advertisement? = null

    /**
     * Built lazily from the ViewModel's stored time, so a recreated activity resumes from the last
     * tick rather than from the 5000 ms default.
     */
    private val advertisingHelper: AdvertisingHelper by lazy {
        AdvertisingHelper(splashViewModel.advertisingMillisTime)
    }

    /**
     * 点击事件
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Skipping picks the destination by login state, the same rule used when the countdown
            // ends.
            R.id.tv_skip -> if (isLogin()) joinMain() else joinLogin()
            R.id.btn_action -> doSomeThing()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明化状态栏
        ImmersionBar.with(this).init()
        // The helper is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(advertisingHelper)
        binding.tvSkip.setOnClickListener(onClickListener)
        binding.btnAction.setOnClickListener(onClickListener)
        val isFirst = MMKVHelper.getBool("is_first_open", true)
        Logger.e("---->是否第一次打开App : $isFirst")
        // On the first launch no ad is fetched and no countdown starts; leaving the screen depends
        // only on the dialog choice.
        if (isFirst == true) {
            showAgreeDialog()
        } else {
            getAdvertising()
        }
    }

    /**
     * 展示用户协议弹窗
     */
    private fun showAgreeDialog() {
        val agreeDialog = AgreeDialog.buildDialog(this)
        agreeDialog.show()
        // Neither a touch outside nor the back key dismisses the dialog, so the user must agree or
        // refuse.
        agreeDialog.setCanceledOnTouchOutside(false)
        agreeDialog.setCancelable(false)
        agreeDialog.setClickListener(object : AgreeDialog.OnClickListener {
            override fun onAgreeClick() {
                // Agreeing records consent and only then initialises push, then opens the guide
                // rather than login or main.
                MMKVHelper.setBool("is_agree_privacy", true)
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this@SplashActivity)
                joinGuide()
            }

            override fun onNotAgreeClick() {
                // Refusing closes the splash without opening another screen.
                finish()
            }
        })
    }

    /**
     * 展示广告并开始倒计时
     */
    private fun handleAdvertising(result: ResponseResult<Advertisement>?) {
        // A null result comes from a failed request; the action button is hidden and the countdown
        // below still starts.
        if (result == null) {
            binding.btnAction.visibility = View.GONE
        } else {
            // For any code other than 200 the views are left as laid out and only the countdown is
            // set up.
            if (result.code == 200) {
                val data = result.data
                if (data == null) {
                    binding.btnAction.visibility = View.GONE
                } else {
                    advertisement = data
                    val type = data.type
                    val h5 = data.targetUrl
                    val productId = data.productId
                    val imageUrl = data.imageUrl
                    // Without an image the whole ad area is hidden and the action button's
                    // visibility is left unchanged.
                    if (imageUrl.isNullOrEmpty()) {
                        binding.relAd.visibility = View.GONE
                    } else {
                        binding.relAd.visibility = View.VISIBLE
                        // Coil loads the image asynchronously into ivAd with a crossfade; the
                        // countdown does not wait for it.
                        binding.ivAd.let { view ->
                            val imageLoader = Coil.imageLoader(view.context)
                            val request = ImageRequest.Builder(view.context)
                                .data(imageUrl)
                                .target(view)
                                .apply {
                                    crossfade(true)
                                }
                                .build()
                            imageLoader.enqueue(request)
                        }
                        if (type.isNullOrEmpty()) {
                            binding.btnAction.visibility = View.GONE
                        } else {
                            // The action button is shown for "H5" only when a target URL exists,
                            // and always for "Mall"; any other type leaves it unchanged.
                            when (type) {
                                "H5" -> {
                                    if (h5.isNullOrEmpty()) {
                                        binding.btnAction.visibility = View.GONE
                                    } else {
                                        binding.btnAction.visibility = View.VISIBLE
                                    }
                                }
                                "Mall" -> {
                                    binding.btnAction.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
        advertisingHelper.advertisingManagerListener = object :
            AdvertisingHelper.AdvertisingManagerListener {
            override fun timing(second: Int) {
                // Example: a tick of 3 stores 3000 ms and shows the skip text followed by "(3)".
                splashViewModel.advertisingMillisTime = second * 1000L
                binding.tvSkip.text = getString(R.string.skip) + "(${second})"
            }

            override fun finish() {
                // When the countdown completes, the user goes to main if logged in and to login
                // otherwise.
                if (isLogin()) joinMain() else joinLogin()
            }
        }
        advertisingHelper.start()
    }

    /**
     * 获取开屏广告
     */
    private fun getAdvertising() {
        lifecycleScope.launch {
            flow {
                // The single emitted value is the suspend fetch result; an exception thrown by it
                // reaches catch instead of collect.
                emit(splashViewModel.getAdvertisement())
            }.catch {
                Logger.e("---->getAdvertisement出错了@@@@@: $it")
                // Passing null still starts the countdown, so a failed fetch still ends in
                // navigation.
                handleAdvertising(null)
            }.collect { result ->
                Logger.i("-----显示开机广告 $result")
                handleAdvertising(result)
            }
        }
    }

    fun isLogin(): Boolean {
        return UserHelper.isLogin()
    }

    /**
     * 按钮事件
     */
    private fun doSomeThing() {
        // An "H5" ad opens its URL in the web view when one is present. A "Mall" ad acts only for
        // a logged-in user: it opens the product detail when productId is set and the mall
        // otherwise. Other types do nothing.
        if (advertisement != null) {
            val type = advertisement?.type
            when (type) {
                "H5" -> {
                    advertisement?.targetUrl?.let { browser(it) }
                }
                "Mall" -> {
                    if (UserHelper.isLogin()) {
                        advertisement?.productId.let { productId ->
                            if (productId == null) {
                                joinMall()
                            } else {
                                joinProductDetail(productId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 转到商城
     */
    private fun joinMall() {
        // Each navigation method tells the helper it is done before starting the next activity and
        // finishing this one.
        advertisingHelper.done()
        val intent = Intent(this, MallActivity::class.java)
        intent.putExtra("from", "SplashActivity")
        startActivity(intent)
        finish()
    }

    /**
     * 转到商城
     */
    private fun joinProductDetail(productId: Int) {
        advertisingHelper.done()
        val intent = Intent(this, MallActivity::class.java)
        intent.putExtra("from", "SplashActivity")
        // Carries the same "from" extra as joinMall, plus the product id as an Int.
        intent.putExtra("productId", productId)
        startActivity(intent)
        finish()
    }

    /**
     * 转到登录
     */
    fun joinLogin() {
        advertisingHelper.done()
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * 转到主界面
     */
    fun joinMain() {
        // The logged-in user's id and nickname are saved as the currently viewed user before main
        // opens, with an empty string for a null nickname; nothing is saved when no user is
        // returned.
        UserHelper.getUser()?.let {
            MMKVHelper.setInt("current_viewing_user_id", it.id)
            MMKVHelper.setString("current_viewing_username", it.nickname ?: "")
        }
        advertisingHelper.done()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun joinGuide() {
        advertisingHelper.done()
        startActivity(Intent(this, GuideActivity::class.java))
        finish()
    }

    private fun browser(url: String) {
        advertisingHelper.done()
        val intent = Intent(this, WebViewActivity::class.java)
        val bundle = Bundle()
        // The URL and origin travel in a Bundle, whereas the mall screens set extras directly on
        // the Intent.
        bundle.putString("url", url)
        bundle.putString("from", "SplashActivity")
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }
}
