/*
 * Lets the user edit a saved shipping address: the form is filled from the "address" argument, a
 * wheel picker sets province, city and district, the fields are checked, and the edit is sent
 * through MallViewModel. The picked region parts live in curProvince, curCity and curDistrict.
 * They are first taken from the argument, the picker overwrites them, and they are sent next to
 * the combined tvLocation text. A result with code 200 shows a toast and navigates up; any other
 * code shows the server's message.
 */
package com.norrilin.healthy.ui.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentEditAddressBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class EditAddressFragment : BaseFragment<FragmentEditAddressBinding>(), View.OnClickListener {

    private val navController by lazy { findNavController() }
    private val mallViewModel: MallViewModel by lazy { MallViewModel() }
    /**
     * Set from the fragment arguments; its id names the record to edit, and when it is null the
     * request carries a null id.
     */
    private var address: AddressItem? = null
    /**
     * Kept apart from the tvLocation text so each region part can be sent as its own parameter.
     */
    private var curProvince: String? = null
    private var curCity: String? = null
    private var curDistrict: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let {
            it.toolbar.setNavigationOnClickListener { navController.navigateUp() }
            it.relLocation.setOnClickListener(this)
            it.btnConfirm.setOnClickListener(this)
        }
        // requireArguments throws if the fragment was created without arguments.
        address = requireArguments().getParcelable("address")
        address?.let {
            it.name?.let { name -> binding!!.edtName.setText(name) }
            it.phone?.let { phone -> binding!!.edtMobileNum.setText(phone) }
            it.location?.let { location -> binding!!.tvLocation.text = location }
            it.address?.let { d -> binding!!.edtAddressDetail.setText(d) }
            it.province?.let { p -> curProvince = p }
            it.city?.let { ct -> curCity = ct }
            it.district?.let { d -> curDistrict = d }
            // Only an isDefault of exactly 1 turns the switch on; any other value, null included,
            // leaves it off.
            binding!!.switchDefaultAddress.isChecked = (it.isDefault == 1)
        }
    }

    /**
     * A null result is ignored with no feedback.
     */
    private fun handleEditAddress(it: BaseResult?) {
        it?.let { result ->
            if (result.code == 200) {
                ToastUtils.showShort(getString(R.string.edit_success))
                navController.navigateUp()
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_location -> {
                chooseLocation()
            }
            R.id.btn_confirm -> {
                editAddress()
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns before any request.
     * The phone number is checked for emptiness before its format is checked.
     */
    private fun editAddress() {
        val name = binding!!.edtName.text.toString()
        val mobileNum = binding!!.edtMobileNum.text.toString()
        val location = binding!!.tvLocation.text.toString()
        val addressDetail = binding!!.edtAddressDetail.text.toString()
        // Encoded as 1 or 0 to match the isDefault value read in onViewCreated.
        val isDefault = if (binding!!.switchDefaultAddress.isChecked) 1 else 0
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
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort(R.string.choose_province_city_district)
            return
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort(R.string.hint_input_address_detail)
            return
        }
        // Form values are read before launching, so later edits to the form do not change this
        // request; the coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            flow {
                // LinkedHashMap keeps insertion order, so the parameters reach formatParams in the
                // order listed here.
                val paramsMap = LinkedHashMap<String, Any?>()
                paramsMap["id"] = address?.id
                paramsMap["name"] = name
                paramsMap["phone"] = mobileNum
                paramsMap["location"] = location
                paramsMap["province"] = curProvince
                paramsMap["city"] = curCity
                paramsMap["district"] = curDistrict
                paramsMap["address"] = addressDetail
                paramsMap["isDefault"] = isDefault
                emit(mallViewModel.editAddress(ParamHelper.formatParams(paramsMap)))
            }.catch {
                Logger.e("---->editAddress出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect {
                Logger.e("=====编辑收货地址请求成功>>>")
                handleEditAddress(it)
            }
        }
    }

    private fun chooseLocation() {
        val picker = AddressPicker(requireActivity())
        // 0: pick province, city and county
        picker.setAddressMode(0)
        picker.setOnAddressPickedListener { province, city, county ->
            Logger.e("---->省:" + province + ",市:" + city + ",县:" + county)
            curProvince = province.name
            curCity = city.name
            curDistrict = county.name
            // The names are joined with no separator, so province "A", city "B" and county "C"
            // display as "ABC".
            binding!!.tvLocation.text = (province.name + city.name + county.name)
        }
        picker.show()
    }
}
