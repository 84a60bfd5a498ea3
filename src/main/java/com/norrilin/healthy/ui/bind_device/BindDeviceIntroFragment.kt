/*
 * Shows the intro step of device binding, where the toolbar's navigation button goes back one step
 * through the Navigation component.
 */
package com.norrilin.healthy.ui.bind_device

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.norrilin.healthy.databinding.FragmentBindDeviceIntroBinding
import com.norrilin.healthy.ui.base.BaseFragment

class BindDeviceIntroFragment : BaseFragment<FragmentBindDeviceIntroBinding>() {

    /**
     * Looked up lazily at the first click, so the lookup happens once the fragment's view is
     * already inside its NavHost.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
