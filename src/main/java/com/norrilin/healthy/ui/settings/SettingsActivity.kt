/*
 * Hosts the settings navigation graph and keeps the toolbar in step with it. The back icon walks
 * up the graph and closes the activity at its start, and each known destination sets its own
 * toolbar title.
 */
package com.norrilin.healthy.ui.settings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivitySettingsBinding
import com.norrilin.healthy.ui.base.BaseActivity

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Resolved lazily, on first use inside onCreate, because the host view cannot be found while
     * the activity is still being constructed.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.nav_host_fragment_activity_settings)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is nothing left to go up to, for example on the
            // first settings page, so the activity closes instead.
            if (!navController.navigateUp()) {
                finish()
            }
        }

        // Destinations not listed here keep whatever title was set last.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.settingsFragment -> {
                    binding.toolbar.title = resources.getString(R.string.system_settings)
                }
                R.id.modifyMobileNumberFragment -> {
                    binding.toolbar.title = resources.getString(R.string.modify_mobile_number)
                }
                R.id.modifyPasswordFragment -> {
                    binding.toolbar.title = resources.getString(R.string.modify_login_password)
                }

                R.id.aboutUsFragment -> {
                    binding.toolbar.title = resources.getString(R.string.about_us)
                }
                R.id.cancelAccountFragment -> {
                    binding.toolbar.title = resources.getString(R.string.cancel_account)
                }
            }
        }
    }

}
