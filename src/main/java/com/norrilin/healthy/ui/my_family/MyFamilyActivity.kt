/*
 * Gives the family screens a toolbar back button that steps back through the navigation host and
 * closes the activity when navigateUp() reports nothing left to pop.
 */
package com.norrilin.healthy.ui.my_family

import android.os.Bundle

import androidx.navigation.findNavController

import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityMyFamilyBinding
import com.norrilin.healthy.ui.base.BaseActivity

class MyFamilyActivity : BaseActivity<ActivityMyFamilyBinding>() {

    private val navController by lazy {
        findNavController(R.id.nav_host_fragment_activity_my_family)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp())finish()
        }
    }

}
