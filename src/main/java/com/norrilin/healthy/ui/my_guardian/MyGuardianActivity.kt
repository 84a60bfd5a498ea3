/*
 * Hosts the guardian screens' navigation graph below a toolbar. The toolbar's back arrow first
 * moves up within that graph. Only when navigateUp reports there is nothing left to go up to does
 * the arrow close the activity.
 */
package com.norrilin.healthy.ui.my_guardian

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMyGuardianBinding
import com.norrilin.healthy.ui.base.BaseActivity

class MyGuardianActivity : BaseActivity<ActivityMyGuardianBinding>() {

    /**
     * The controller is looked up lazily, on the first click, which comes after the activity's
     * layout exists.
     */
    private val navController: NavController by lazy { findNavController(R.id.nav_host_fragment_activity_my_guardian) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {
                finish()
            }
        }
    }

}
