/*
 * Hosts a navigation graph and sends the toolbar's back arrow through it: each tap pops one
 * destination, and when navigateUp reports nothing left to pop, the activity finishes.
 */
package com.norrilin.healthy.ui.my_qrcode

import android.os.Bundle
import androidx.navigation.findNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMyQrcodeBinding
import com.norrilin.healthy.ui.base.BaseActivity

class MyQRCodeActivity : BaseActivity<ActivityMyQrcodeBinding>() {

    /**
     * Lazy, so the controller is looked up on the first back tap, after the layout holding the nav
     * host exists.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment_activity_my_qrcode) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            val navigateUp = navController.navigateUp()
            if (!navigateUp) {
                finish()
            }
        }
    }
}
