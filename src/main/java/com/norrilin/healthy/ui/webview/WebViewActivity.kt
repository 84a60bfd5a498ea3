/*
 * Shows the page at the url extra in an embedded WebView with JavaScript enabled, and puts the
 * title extra in the toolbar. Both the toolbar arrow and system back go through back. When the
 * from extra is SplashActivity, back first starts MainActivity or LoginActivity in a cleared task,
 * depending on login state. On every path it then finishes this activity.
 */
package com.norrilin.healthy.ui.webview

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.norrilin.healthy.databinding.ActivityCustomWebBinding
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.main.MainActivity

/**
 * 内部浏览器：extras url、title（可选）、from（打开它的页面）
 */
class WebViewActivity : BaseActivity<ActivityCustomWebBinding>() {

    /**
     * Read once from the intent; only the value SplashActivity changes what back does.
     */
    private var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getStringExtra("from")
        // A missing title extra leaves the toolbar without a title.
        binding.toolbar.title = intent.getStringExtra("title")
        binding.toolbar.setNavigationOnClickListener { back() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })

        // JavaScript is enabled for every URL this activity loads.
        binding.webView.settings.javaScriptEnabled = true
        // Links open in this page rather than in another browser.
        binding.webView.webViewClient = WebViewClient()
        // With no url extra, nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    private fun back() {
        // Opened from the splash ad, nothing lies beneath, so the app goes on as the splash would.
        if (from == "SplashActivity") {
            // Being logged in decides the screen the user lands on, and clearing the task leaves
            // that screen as the only one.
            val target = if (UserHelper.isLogin()) MainActivity::class.java else LoginActivity::class.java
            val intent = Intent(this, target)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        // Back always closes the activity, rather than stepping through the WebView's own history.
        finish()
    }
}
