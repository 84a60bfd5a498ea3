/*
 * Settings page with links to the legal documents and the filing record. Each clickable row goes
 * through one click handler, which picks a title and a page address and opens it in
 * WebViewActivity through joinWeb.
 */
package com.norrilin.healthy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentAboutUsBinding
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.webview.WebViewActivity

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding>(), View.OnClickListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the listener for all four views, so onClick needs a branch for
        // each id registered here.
        binding.relUserTerms.setOnClickListener(this)
        binding.relPrivacyPolicy.setOnClickListener(this)
        binding.relLegalNotices.setOnClickListener(this)
        binding.tvFiling.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an id that is not registered matches no branch, and nothing happens.
        when (v?.id) {
            //用户协议
            R.id.rel_user_terms -> {
                val title = getString(R.string.title_user_agreement)
                joinWeb(title, "https://prod.healthapp.example/h5/static/UserAgreement.html")
            }

            //隐私政策
            R.id.rel_privacy_policy -> {
                val title = getString(R.string.title_privacy_policy)
                joinWeb(title, "https://prod.healthapp.example/h5/static/PrivacyPolicy.html")
            }

            //法律声明
            R.id.rel_legal_notices -> {
                val title = getString(R.string.legal_notices)
                joinWeb(title, "https://prod.healthapp.example/h5/static/LegalNotices.html")
            }

            //ICP备号
            R.id.tv_filing -> {
                // The filing link passes an empty title, unlike the three document rows, which use
                // string resources.
                joinWeb("", "https://beian.miit.gov.cn/")
            }
        }
    }


    /**
     * Puts the title, the url and a "from" value naming this fragment into one Bundle of extras,
     * then starts WebViewActivity from the hosting activity.
     */
    private fun joinWeb(title: String, url: String) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", url)
        bundle.putString("from", "AboutUsFragment")
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
