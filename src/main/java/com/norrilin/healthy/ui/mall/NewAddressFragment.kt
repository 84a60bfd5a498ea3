/*
 * Runs a form for adding a delivery address. Tapping the location row opens a
 * province/city/district picker. The picker stores the three names in curProvince, curCity and
 * curDistrict and shows them joined in tvLocation. Tapping confirm makes saveAddress validate the
 * inputs, then send them with those three fields through MallViewModel in a lifecycle-bound
 * coroutine. handleSaveAddress then reports the result, and on success it returns to the previous
 * screen.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentNewAddressBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class NewAddressFragment : BaseFragment<FragmentNewAddressBinding>(), View.OnClickListener {
    /**
     * Lazy, so findNavController is first called from a click or toolbar handler, after the view
     * exists.
     */
    private val navController by lazy {
        findNavController()
    }
    /**
     * Built directly rather than through a ViewModelProvider, so each fragment instance gets its
     * own and it is not kept across recreation.
     */
    private val mallViewModel by lazy {
        MallViewModel()
    }

    /**
     * Written by the picker callback in chooseLocation and read by saveAddress, which sends them
     * even if still null.
     */
    var curProvince: String? = null
    var curCity: String? = null
    var curDistrict: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        binding.relLocation.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

    }

    /**
     * A null result is ignored. Code 200 counts as success: it shows a toast and pops back. Any
     * other code shows the server message and keeps the form open.
     */
    private fun handleSaveAddress(it: BaseResult?) {
        if (it != null) {
            if (it.code == 200) {
                ToastUtils.showShort(getString(R.string.address_added))
                navController.navigateUp()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_location -> {
                //选择地区
                chooseLocation()
            }
            R.id.btn_confirm -> {
                //保存地址
                saveAddress()
            }
            else -> {
            }
        }
    }

    private fun saveAddress() {
        val name = binding.edtName.text.toString()
        val mobileNum = binding.edtMobileNum.text.toString()
        val location = binding.tvLocation.text.toString()
        val addressDetail = binding.edtAddressDetail.text.toString()
        // Sent as 1 when the default-address switch is on and 0 otherwise.
        var isDefault = 0
        if (binding.switchDefaultAddress.isChecked) {
            isDefault = 1
        }
        // Checks run in order, and the first failure shows its toast and returns before any
        // request. For example, an empty name stops here even when the phone is also empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.hint_input_address_username)
            return
        }
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showShort(R.string.hint_input_receiver_mobile_number)
            return
        }
        if (!RegexUtils.isMobileSimple(mobileNum)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }
        // Validates the displayed label rather than the three picked fields, so only a non-empty
        // label is required here.
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort(R.string.choose_province_city_district)
            return
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort(R.string.hint_input_address_detail)
            return
        }

        // The request runs inside the flow, so an exception is logged and shown by catch and never
        // reaches handleSaveAddress; the form stays open.
        lifecycleScope.launch {
            flow {
                // Mixes non-null strings, nullable picker names and an Int; turning them into
                // request parameters is left to ParamHelper.formatParams.
                val params = mapOf(
                        "name" to name,
                        "phone" to mobileNum,
                        "location" to location,
                        "province" to curProvince,
                        "city" to curCity,
                        "district" to curDistrict,
                        "address" to addressDetail,
                        "isDefault" to isDefault
                )
                // Emits exactly one value, so collect below runs at most once per save.
                emit(mallViewModel.saveAddress(ParamHelper.formatParams(params)))
            }.catch {
                Logger.e("---->saveAddress出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect {
                Logger.e("=====保存收货地址请求成功>>>")
                handleSaveAddress(it)
            }
        }
    }

    private fun chooseLocation() {
        // Needs the host activity, so this is only valid while the fragment is attached.
        val picker = AddressPicker(requireActivity())
        picker.setAddressMode(0) // 省市区模式
        picker.setOnAddressPickedListener { province, city, county ->
            Logger.e("---->省:" + province + ",市:" + city + ",县:" + county)
            curProvince = province.name
            curCity = city.name
            curDistrict = county.name
            // Joins the names with no separator, so "A", "B" and "C" display as "ABC".
            binding.tvLocation.text = curProvince + curCity + curDistrict
        }
        picker.show()
    }
}
