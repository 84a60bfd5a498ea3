/*
 * Shows the signed-in user's name, phone and avatar above a menu of entries that open other
 * screens. When the view is created, the cached user from UserHelper is drawn at once.
 * Pull-to-refresh looks up that cached user's id and fetches fresh data through UserViewModel
 * inside a lifecycleScope flow. A response with code 200 is written back to UserHelper and
 * redrawn, while other codes or thrown exceptions stop the spinner and show a toast. Results are
 * handled only while isForeground is true, which onResume sets and onPause clears.
 */
package com.norrilin.healthy.ui.user_center

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentUserCenterBinding
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.feedback.FeedbackActivity
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.ui.mall.MallActivity
import com.norrilin.healthy.ui.my_family.MyFamilyActivity
import com.norrilin.healthy.ui.my_guardian.MyGuardianActivity
import com.norrilin.healthy.ui.my_orders.MyOrdersActivity
import com.norrilin.healthy.ui.my_qrcode.MyQRCodeActivity
import com.norrilin.healthy.ui.settings.SettingsActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UserCenterFragment : BaseFragment<FragmentUserCenterBinding>(), View.OnClickListener {
    private var isForeground = false // 仅在前台时处理用户信息请求结果

    /**
     * Built by a plain constructor call on first use rather than obtained from a
     * ViewModelProvider, so it lives only as long as this fragment instance.
     */
    private val userViewModel by lazy { UserViewModel() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置状态栏颜色
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.app_bar_azure)
        // 点击事件
        binding.relMall.setOnClickListener(this)
        // Both the mall row and this button route through onClick to the same joinMall call.
        binding.btnEnterMall.setOnClickListener(this)
        binding.relHealthyFile.setOnClickListener(this)
        binding.llQrCode.setOnClickListener(this)
        binding.relMyFamily.setOnClickListener(this)
        binding.relMyGuardian.setOnClickListener(this)
        binding.relMyOrders.setOnClickListener(this)
        binding.relFeedback.setOnClickListener(this)
        binding.relHelpCenter.setOnClickListener(this)
        binding.relSettings.setOnClickListener(this)
        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            Logger.i("---->刷新用户信息")
            // This does nothing when no cached user or id exists, so no request is sent in that
            // case.
            getUserInfo()

        }

        // 加载缓存中的用户信息
        UserHelper.getUser()?.let { refreshUserInfo(it) }
    }

    /**
     * The flag is raised before super.onResume, so a collector resuming during the call already
     * sees true.
     */
    override fun onResume() {
        isForeground = true
        super.onResume()
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    /**
     * Called only from the collector while in the foreground; a null result just stops the
     * spinner.
     */
    private fun handleUserInfo(mData : ResponseResult<User>?) {
        // 隐藏动画
        binding.swipeRefresh.isRefreshing = false
        if (mData != null) {
            mData.apply {
                // A 200 response with null data neither updates the cache nor shows a toast; any
                // other code shows the server message.
                if (code == 200) {
                    data?.let {
                        // 将数据缓存
                        UserHelper.setUser(it)
                        refreshUserInfo(it)

                    }
                } else {
                    // 请求失败
                    ToastUtils.showShort(message)
                }
            }}
    }
    
    private fun getUserInfo() {
        // The request needs the id of the user already cached, for example one saved by an earlier
        // 200 response in handleUserInfo.
        UserHelper.getUser()?.id?.let {
            lifecycleScope.launch {
                // Wrapping the suspend call in a single-emit flow lets the catch below take any
                // exception thrown by getUserInfo.
                flow {
                    emit(userViewModel.getUserInfo(it))
                }.catch {
                    Logger.e("---->getUserInfo出错了@@@@@: ${it}")
                    // 隐藏动画并提示失败
                    binding.swipeRefresh.isRefreshing = false
                    // If the exception has no message, its toString text is shown instead.
                    ToastUtils.showShort(it.message ?: it.toString())
                }.collect {
                    Logger.e("=====获取用户信息请求成功>>>")
                    // A response that arrives while paused is dropped, so neither the cache nor
                    // the views change.
                    if (isForeground) {
                        handleUserInfo(it)
                    }
                }
            }
        }
    }
    
    /**
     * Text fields are always overwritten, but a null avatar leaves whatever image the view already
     * shows.
     */
    private fun refreshUserInfo(userInfo: User) {
        // 用户名
        binding.tvUsername.text = userInfo.nickname
        // 手机号
        binding.tvMobileNum.text = userInfo.phone
        // 头像
        if (userInfo.avatar != null) {
            // Coil shows the default avatar while loading and on failure, and crops the result to
            // a circle.
            binding.ivAvatar.load(userInfo.avatar) {
                crossfade(true)
                placeholder(R.mipmap.icon_default_avatar)
                transformations(CircleCropTransformation()) // 设置为圆形图
                error(R.mipmap.icon_default_avatar) // 错误图
            }
        }

    }
    /**
     * Dispatches on the tapped view's id; a null view or an unlisted id falls to the empty else
     * branch.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.rel_mall -> {
                // 商城
                joinMall()
            }
            R.id.btn_enter_mall -> {
                // 去商城
                joinMall()
            }
            R.id.rel_healthy_file -> {
                // 健康档案
                joinHealthyFile()
            }
            R.id.ll_qr_code -> {
                // 我的二维码
                joinMyQRCode()
            }
            R.id.rel_my_family -> {
                // 我的亲情
                joinMyFamily()
            }
            R.id.rel_my_guardian -> {
                // 我的关爱
                joinMyGuardian()
            }
            R.id.rel_my_orders -> {
                // 我的订单
                joinMyOrders()
            }
            R.id.rel_feedback -> {
                // 意见反馈
                joinFeedback()
            }
            // The help page uses a fixed URL and takes its title from a string resource.
            R.id.rel_help_center -> {
                // 帮助中心
                joinWeb(getString(R.string.help_center), "https://app.example/h5/static/HelpCenter.html")
            }
            R.id.rel_settings -> {
                // 设置
                joinSettings()
            }
            else -> {}
        }
    }

    /**
     * Each join helper starts its screen with an explicit Intent built from requireActivity, which
     * throws if the fragment is detached.
     */
    private fun joinMyOrders() {
        val intent = Intent(requireActivity(), MyOrdersActivity::class.java)
        startActivity(intent)
    }

    private fun joinMall() {
        val intent = Intent(requireActivity(), MallActivity::class.java)
        startActivity(intent)
    }

    private fun joinHealthyFile() {
        val intent = Intent(requireActivity(), HealthyFileActivity::class.java)
        startActivity(intent)
    }

    private fun joinSettings() {
        val intent = Intent(requireActivity(), SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Title and url travel as Bundle extras under the keys "title" and "url".
     */
    private fun joinWeb(mTitle: String, mUrl: String) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", mTitle)
        bundle.putString("url", mUrl)
        // The "from" extra always carries this literal, whatever entry calls joinWeb.
        bundle.putString("from", "AboutUsFragment")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun joinFeedback() {
        val intent = Intent(requireActivity(), FeedbackActivity::class.java)
        startActivity(intent)
    }

    private fun joinMyGuardian() {
        val intent = Intent(requireActivity(), MyGuardianActivity::class.java)
        startActivity(intent)
    }

    private fun joinMyFamily() {
        val intent = Intent(requireActivity(), MyFamilyActivity::class.java)
        startActivity(intent)
    }

    private fun joinMyQRCode() {
        val intent = Intent(requireActivity(), MyQRCodeActivity::class.java)
        startActivity(intent)
    }
}
