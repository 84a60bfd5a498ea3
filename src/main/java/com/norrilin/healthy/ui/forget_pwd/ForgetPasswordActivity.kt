/*
 * Hosts the forgot-password flow inside a navigation host. The toolbar's back arrow steps back
 * through that graph first, and closes the activity only when no earlier destination is left.
 */
package com.norrilin.healthy.ui.forget_pwd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityForgetPwdBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * @description :忘记密码
 */
class ForgetPasswordActivity : BaseActivity<ActivityForgetPwdBinding>() {

    /**
     * Looked up on the first toolbar click, once the activity's view hierarchy exists, not when
     * the activity is constructed.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment_activity_forget_pwd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {
                finish()
            }
        }
    }
}
