/*
 * Runs a form screen that loads option lists from the server, fills the form from a saved health
 * record if one comes back, lets the user edit it, and submits it. Loading is chained. onCreate
 * starts the options fetch. handleHealthOptions stores the lists and only then starts the record
 * fetch. handleGetHealthFileInfo hands the record to refreshData, which ticks items inside those
 * lists. The five multi-choice lists are shared state: the show methods bind them to RecyclerViews
 * whose clicks edit them in place, and submitInfo reads their ticks. Single choices, gender and
 * alarm thresholds live in fields set by popups and read at submit, and a successful save opens
 * MainActivity in a fresh task.
 */
package com.norrilin.healthy.ui.healthy_file

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.google.android.flexbox.FlexboxLayoutManager
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.HealthOptionsChoiceAdapter
import com.norrilin.healthy.databinding.ActivityCreateHealthyFileBinding
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.HealthFileOptionItem
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.bind_device.BindDeviceViewModel
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.SuccessDialog
import com.norrilin.healthy.widget.popup.ChooseDiabetesHistoryPopup
import com.norrilin.healthy.widget.popup.ChooseGenderPopup
import com.norrilin.healthy.widget.popup.ChooseHeartBeatValuePopup
import com.norrilin.healthy.widget.popup.ChooseHypertensionHistoryPopup
import com.norrilin.healthy.widget.popup.ChooseTypeOfCertificatePopup
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The activity is the click listener for every row and button registered in onCreate, and onClick
 * routes each one by its view id.
 */
class CreateHealthyFileActivity : BaseActivity<ActivityCreateHealthyFileBinding>(), View.OnClickListener {

    var imei: String? = null
    val bindDeviceViewModel by lazy { BindDeviceViewModel() }
    /**
     * Created on first use and kept for the life of this activity object. getHealthFileInfo calls
     * it inside a flow.
     */
    val healthyFileViewModel by lazy { HealthyFileViewModel() }


    /**
     * The four choice popups are built once on first use and then reused. Each choose method
     * resets a popup's data and listener before showing it, so every opening binds the current
     * list and a fresh listener.
     */
    private val certificatePopup by lazy { ChooseTypeOfCertificatePopup.buildPopup(this) }
    private val genderPopup by lazy { ChooseGenderPopup.buildPopup(this) }
    private val highBloodPressureHistoryPopup by lazy { ChooseHypertensionHistoryPopup.buildPopup(this) }
    private val diabetesHistoryPopup by lazy { ChooseDiabetesHistoryPopup.buildPopup(this) }

    /**
     * The lists start empty and are replaced by the server's lists in handleHealthOptions, so
     * until then the popups and chip lists have nothing to show. On the five multi-choice lists,
     * each item's isChecked is the selection state that submitInfo reads.
     */
    private var mCertificateTypes = mutableListOf<HealthFileOptionItem>()
    private var mDiabetesHistory = mutableListOf<HealthFileOptionItem>()
    private var mHypertensionHistory = mutableListOf<HealthFileOptionItem>()
    private var mPastMedicalHistory = mutableListOf<HealthFileOptionItem>()
    private var mFamilyMedicalHistory = mutableListOf<HealthFileOptionItem>()
    private var mDrugAllergyHistory = mutableListOf<HealthFileOptionItem>()
    private var mFoodAllergyHistory = mutableListOf<HealthFileOptionItem>()
    private var mPersonalHabit = mutableListOf<HealthFileOptionItem>()

    /**
     * 0 means no gender has been chosen and blocks submitInfo. Only 1 and 2 get a label, male and
     * female.
     */
    var mSex = 0 // 性别
    /**
     * These defaults are overwritten in onCreate with today's date. chooseBirthday later replaces
     * them with the picked date before it builds the birthday text.
     */
    private var mYear = 1990
    private var mMonth = 1
    private var mDay = 1

    /**
     * -1 marks "not chosen", and submitInfo refuses to send while any of these three is still -1.
     * They are set by a popup pick or from the loaded record.
     */
    var certificateTypeId: Int = -1
    var hypertensionHistoryId: Int = -1
    var diabetesHistoryId: Int = -1

    /**
     * Each default equals the first value its popup offers: 40 of 40..50, 100 of 100..140, 35 of
     * 35..39 and 141 of 141..150. They are shown in onCreate and shown again by refreshData when
     * no record exists.
     */
    var level1AlarmThresholdLow: Int = 40
    var level1AlarmThresholdHigh: Int = 100
    var level2AlarmThresholdLow: Int = 35
    var level2AlarmThresholdHigh: Int = 141

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow closes the screen without saving anything.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Null when the launching intent carries no "imei" extra.
        imei = intent.getStringExtra("imei")

        val calendar = Calendar.getInstance()
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Every view wired here needs a matching branch in onClick, which dispatches by view id.
        binding.btnSubmit.setOnClickListener(this)
        binding.llTypeOfCertificate.setOnClickListener(this)
        binding.llGender.setOnClickListener(this)
        binding.llBirthday.setOnClickListener(this)
        binding.llHighBloodPressureHistory.setOnClickListener(this)
        binding.llDiabetesHistory.setOnClickListener(this)

        binding.relLevel1Low.setOnClickListener(this)
        binding.relLevel1High.setOnClickListener(this)
        binding.relLevel2Low.setOnClickListener(this)
        binding.relLevel2High.setOnClickListener(this)

        // Each switch only shows or hides its own section. submitInfo reads the switch states
        // themselves as 1 or 0.
        binding.switchHeartBeatAlarm.setOnCheckedChangeListener { _, isChecked ->
            binding.llAlarm.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.switchLevel1Warning.setOnCheckedChangeListener { _, isChecked ->
            binding.llLevel1Warning.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.switchLevel2Warning.setOnCheckedChangeListener { _, isChecked ->
            binding.llLevel2Warning.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Shows the default thresholds through the heart_beat_value format string before any
        // record loads.
        binding.tvLevel1Low.text = getString(R.string.heart_beat_value, level1AlarmThresholdLow.toString())
        binding.tvLevel1High.text = getString(R.string.heart_beat_value, level1AlarmThresholdHigh.toString())

        binding.tvLevel2Low.text = getString(R.string.heart_beat_value, level2AlarmThresholdLow.toString())
        binding.tvLevel2High.text = getString(R.string.heart_beat_value, level2AlarmThresholdHigh.toString())

        // Starts the load chain. The record is requested only after the option lists arrive, from
        // inside handleHealthOptions.
        getOptionList()
    }

    /**
     * Handles the record fetch. Code 200 goes to refreshData even when data is null, and
     * refreshData then fills in defaults. Any other code shows the server message, and a null
     * response is ignored.
     */
    fun handleGetHealthFileInfo(response: ResponseResult<UserHealthFileInfo>?) {
        if (null != response) {
            if (response.code == 200) {
                refreshData(response.data)
            } else {
                ToastUtils.showShort(response.message)
            }
        }
    }

    /**
     * Fills the form from a saved record, or sets defaults when there is none. It must run after
     * handleHealthOptions has filled the lists, because it ticks items inside them and rebinds the
     * chip lists.
     */
    private fun refreshData(userHealthFileInfo: UserHealthFileInfo?) {
        if (null == userHealthFileInfo) {
            // Index 0 is ticked by position, whatever its id is. An empty list is skipped and
            // stays with no tick.
            if (mPastMedicalHistory.isNotEmpty()) {
                mPastMedicalHistory[0].isChecked = true
            }
            if (mFamilyMedicalHistory.isNotEmpty()) {
                mFamilyMedicalHistory[0].isChecked = true
            }
            if (mDrugAllergyHistory.isNotEmpty()) {
                mDrugAllergyHistory[0].isChecked = true
            }

            if (mFoodAllergyHistory.isNotEmpty()) {
                mFoodAllergyHistory[0].isChecked = true
            }
            if (mPersonalHabit.isNotEmpty()) {
                mPersonalHabit[0].isChecked = true
            }

            // Rebinding after changing isChecked makes the new adapters show the default ticks.
            showPastMedicalHistory()
            showFamilyMedicalHistory()
            showDrugAllergyHistory()
            showFoodAllergyHistory()
            showPersonalHabit()

            // All three alarm switches are turned on. Their sections are also made visible
            // directly, so the sections show even if a switch was already on and no change event
            // fires.
            binding.switchHeartBeatAlarm.isChecked = true
            binding.llAlarm.visibility = View.VISIBLE

            binding.switchLevel1Warning.isChecked = true
            binding.llLevel1Warning.visibility = View.VISIBLE
            binding.tvLevel1Low.text = getString(R.string.heart_beat_value, level1AlarmThresholdLow.toString())
            binding.tvLevel1High.text = getString(R.string.heart_beat_value, level1AlarmThresholdHigh.toString())

            binding.switchLevel2Warning.isChecked = true
            binding.llLevel2Warning.visibility = View.VISIBLE
            binding.tvLevel2Low.text = getString(R.string.heart_beat_value, level2AlarmThresholdLow.toString())
            binding.tvLevel2High.text = getString(R.string.heart_beat_value, level2AlarmThresholdHigh.toString())
            // The early return keeps the record-filling steps below from running on a null record.
            return
        }

        binding.edtName.setText(userHealthFileInfo.name)
        // A missing certificate type leaves the id at -1 and shows the prompt text, so submitInfo
        // still asks for a choice.
        certificateTypeId = userHealthFileInfo.certificateTypeId?.id ?: -1
        val certificateTypeName = userHealthFileInfo.certificateTypeId?.name
            ?: getString(R.string.please_choose_type_of_certificate)
        binding.tvTypeOfCertificate.text = certificateTypeName
        binding.edtIdNumber.setText(userHealthFileInfo.certificateNumber)

        // A missing sex is taken as 1. A value other than 1 or 2 is stored but leaves the gender
        // text unchanged.
        mSex = userHealthFileInfo.sex ?: 1
        when (mSex) {
            1 -> {
                binding.tvGender.text = getString(R.string.male)
            }

            2 -> {
                binding.tvGender.text = getString(R.string.female)
            }
        }
        // The birthday text is shown as the record holds it. mYear, mMonth and mDay are not
        // updated from it.
        binding.tvBirthday.text = userHealthFileInfo.birthday

        // Height and weight are left alone when the record has none, so those fields stay empty
        // and submitInfo will ask for them.
        userHealthFileInfo.height?.let {
            binding.edtHeight.setText(CommonUtils.formatHeight(it))
        }
        userHealthFileInfo.weight?.let {
            binding.edtWeight.setText(CommonUtils.formatWeight(it))
        }

        // With no hypertension entry the label reads "none" but the id stays -1, so submitInfo
        // still requires a pick. Diabetes below works the same way.
        hypertensionHistoryId = userHealthFileInfo.hypertensionHistoryId?.id ?: -1
        val hypertensionHistoryName = userHealthFileInfo.hypertensionHistoryId?.name
            ?: getString(R.string.none)
        binding.tvHighBloodPressureHistory.text = hypertensionHistoryName

        diabetesHistoryId = userHealthFileInfo.diabetesHistoryId?.id ?: -1
        val diabetesHistoryName = userHealthFileInfo.diabetesHistoryId?.name
            ?: getString(R.string.none)
        binding.tvDiabetesHistory.text = diabetesHistoryName

        // An option is ticked when the record's list holds at least one entry with the same id.
        // Example: record ids [2, 5] against options 1, 2, 3, 5 leave 2 and 5 ticked and 1 and 3
        // unticked. If the record's list is null, the count is skipped and every option keeps its
        // current tick.
        mPastMedicalHistory.forEach { optionItem ->
            userHealthFileInfo.pastMedicalHistory?.count {
                it.id == optionItem.id
            }?.let { optionItem.isChecked = it > 0 }
        }

        mFamilyMedicalHistory.forEach { optionItem ->
            userHealthFileInfo.familyMedicalHistory?.count {
                it.id == optionItem.id
            }?.let { optionItem.isChecked = it > 0 }
        }

        mDrugAllergyHistory.forEach { optionItem ->
            userHealthFileInfo.drugAllergyHistory?.count {
                it.id == optionItem.id
            }?.let { optionItem.isChecked = it > 0 }
        }

        mFoodAllergyHistory.forEach { optionItem ->
            userHealthFileInfo.foodAllergyHistory?.count {
                it.id == optionItem.id
            }?.let { optionItem.isChecked = it > 0 }
        }

        mPersonalHabit.forEach { optionItem ->
            userHealthFileInfo.personalHabit?.count {
                it.id == optionItem.id
            }?.let { optionItem.isChecked = it > 0 }
        }
        // Rebinding makes the adapters show the ticks just copied from the record.
        showPastMedicalHistory()
        showFamilyMedicalHistory()
        showDrugAllergyHistory()
        showFoodAllergyHistory()
        showPersonalHabit()

        // Each alarm flag uses 1 for on. Any other value turns the switch off and hides its
        // section.
        binding.switchHeartBeatAlarm.isChecked = userHealthFileInfo.isHeartRateAlarm == 1
        binding.llAlarm.visibility = if (userHealthFileInfo.isHeartRateAlarm == 1) View.VISIBLE else View.GONE

        binding.switchLevel1Warning.isChecked = userHealthFileInfo.isLevel1Alarm == 1
        binding.llLevel1Warning.visibility = if (userHealthFileInfo.isLevel1Alarm == 1) View.VISIBLE else View.GONE
        // Thresholds are taken from the record as they are, even when they fall outside the ranges
        // the popups offer.
        level1AlarmThresholdLow = userHealthFileInfo.level1AlarmThresholdLow
        binding.tvLevel1Low.text = getString(R.string.heart_beat_value, level1AlarmThresholdLow.toString())
        level1AlarmThresholdHigh = userHealthFileInfo.level1AlarmThresholdHigh
        binding.tvLevel1High.text = getString(R.string.heart_beat_value, level1AlarmThresholdHigh.toString())

        binding.switchLevel2Warning.isChecked = userHealthFileInfo.isLevel2Alarm == 1
        binding.llLevel2Warning.visibility = if (userHealthFileInfo.isLevel2Alarm == 1) View.VISIBLE else View.GONE
        level2AlarmThresholdLow = userHealthFileInfo.level2AlarmThresholdLow
        binding.tvLevel2Low.text = getString(R.string.heart_beat_value, level2AlarmThresholdLow.toString())
        level2AlarmThresholdHigh = userHealthFileInfo.level2AlarmThresholdHigh
        binding.tvLevel2High.text = getString(R.string.heart_beat_value, level2AlarmThresholdHigh.toString())

    }

    /**
     * Handles the save. On code 200 it shows a success dialog that back and outside touches cannot
     * dismiss, so its OK button, which calls joinMain, is the only way on. Any other code shows
     * the server message.
     */
    fun handleSaveHealthFile(response: BaseResult?) {
        if (null != response) {
            if (response.code == 200) {

                val mSuccessDialog = SuccessDialog.buildDialog(this)
                mSuccessDialog.show()
                mSuccessDialog.setSuccessTips(getString(R.string.bind_success))
                mSuccessDialog.setCancelable(false)
                mSuccessDialog.setCanceledOnTouchOutside(false)
                mSuccessDialog.setClickListener(object : SuccessDialog.OnClickListener {
                    override fun onOkClick() {
                        joinMain()
                    }
                })

            } else {
                ToastUtils.showShort(response.message)
            }
        }
    }

    /**
     * Handles the options fetch. It replaces all eight lists and then starts the record fetch. A
     * null response, a non-200 code or null data stops the chain here, so no record fetch starts
     * and the chip lists stay unbound.
     */
    fun handleHealthOptions(response: ResponseResult<HealthFileOptionsList>?) {
        if (null != response) {
            if (response.code == 200) {
                val optionsList = response.data
                if (null != optionsList) {
                    // These fields now hold the response's own list objects. Later ticks are made
                    // on those objects.
                    mCertificateTypes = optionsList.certificateType
                    mDiabetesHistory = optionsList.diabetesHistory
                    mHypertensionHistory = optionsList.hypertensionHistory
                    mPastMedicalHistory = optionsList.pastMedicalHistory
                    mFamilyMedicalHistory = optionsList.familyMedicalHistory
                    mDrugAllergyHistory = optionsList.drugAllergyHistory
                    mFoodAllergyHistory = optionsList.foodAllergyHistory
                    mPersonalHabit = optionsList.personalHabit
                    // This call must come after the assignments above, because refreshData matches
                    // the record against these lists.
                    getHealthFileInfo()
                }
            } else {
                ToastUtils.showShort(response.message)
            }
        }
    }

    private fun showPersonalHabit() {
        // Each call shows the list with the ticks it holds, and installs a fresh adapter and
        // listener over this same list object, so clicks edit the list that submitInfo later reads.
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        binding.rvPersonalHabit.layoutManager = flexboxLayoutManager
        val mAdapter = HealthOptionsChoiceAdapter(mPersonalHabit)
        // Item id 1 is exclusive. Picking it clears every other tick, and picking any other item
        // clears it. Example with ids [1, 2, 3] and only 1 ticked: clicking 3 leaves 3 ticked and
        // 1 cleared, and clicking 1 then leaves 1 ticked alone. The other four show methods apply
        // the same rules to their own lists.
        mAdapter.itemClickListener = { item, position ->
            Logger.e("---->${item.name}: ${item.isChecked}")
            if (item.id == 1) {
                // Every item with id 1 ends ticked and every other item ends unticked. So clicking
                // an id-1 item that is already ticked leaves it ticked.
                mPersonalHabit.forEachIndexed { _, optionItem ->
                    optionItem.isChecked = optionItem.id == 1
                }
                mAdapter.data = mPersonalHabit
                mAdapter.notifyDataSetChanged()
            } else {
                // 是否是已选
                if (!item.isChecked) {
                    // Ticking another item clears the first item only when that item's id is 1.
                    // The flip uses item.isChecked, read before the list changes, so item must be
                    // the element at position.
                    if (mPersonalHabit[0].id == 1) {
                        mPersonalHabit[0].isChecked = false
                    }
                    mPersonalHabit[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 要取消选择
                    val checkCount = mPersonalHabit.count {
                        it.isChecked
                    }
                    Logger.e("---->选中的数：$checkCount")
                    if (checkCount <= 1) {
                        // 至少保留一个选项
                        if (mPersonalHabit[0].id == 1) {
                            mPersonalHabit[0].isChecked = true
                        }
                    }
                    mPersonalHabit[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // The adapter is assigned last, so the list appears with the ticks it holds at this
        // moment.
        binding.rvPersonalHabit.adapter = mAdapter
    }

    /**
     * Same binding and click rules as showPersonalHabit, applied to the food and contact allergy
     * list and its RecyclerView.
     */
    private fun showFoodAllergyHistory() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        binding.rvFoodContactAllergies.layoutManager = flexboxLayoutManager
        val mAdapter = HealthOptionsChoiceAdapter(mFoodAllergyHistory)
        mAdapter.itemClickListener = { item, position ->
            Logger.e("---->${item.name}: ${item.isChecked}")

            if (item.id == 1) {
                mFoodAllergyHistory.forEachIndexed { _, optionItem ->
                    optionItem.isChecked = optionItem.id == 1
                }
                mAdapter.data = mFoodAllergyHistory
                mAdapter.notifyDataSetChanged()
            } else {
                // 是否是已选
                if (!item.isChecked) {
                    if (mFoodAllergyHistory[0].id == 1) {
                        mFoodAllergyHistory[0].isChecked = false
                    }
                    mFoodAllergyHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 要取消选择
                    val checkCount = mFoodAllergyHistory.count {
                        it.isChecked
                    }
                    Logger.e("---->选中的数：$checkCount")
                    // While another item is still ticked, the clicked one is simply cleared.
                    // Example: ids [1, 2, 3] with 2 and 3 ticked, a click on 3 gives count 2, so 3
                    // is cleared and 2 stays.
                    if (checkCount <= 1) {
                        // 至少保留一个选项
                        if (mFoodAllergyHistory[0].id == 1) {
                            mFoodAllergyHistory[0].isChecked = true
                        }
                    }
                    mFoodAllergyHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvFoodContactAllergies.adapter = mAdapter
    }

    /**
     * Same rules again, over the drug allergy list.
     */
    private fun showDrugAllergyHistory() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        binding.rvDrugAllergy.layoutManager = flexboxLayoutManager
        val mAdapter = HealthOptionsChoiceAdapter(mDrugAllergyHistory)
        mAdapter.itemClickListener = { item, position ->
            Logger.e("---->${item.name}: ${item.isChecked}")
            if (item.id == 1) {
                mDrugAllergyHistory.forEachIndexed { _, optionItem ->
                    optionItem.isChecked = optionItem.id == 1
                }
                mAdapter.data = mDrugAllergyHistory
                mAdapter.notifyDataSetChanged()
            } else {
                // 是否是已选
                if (!item.isChecked) {
                    if (mDrugAllergyHistory[0].id == 1) {
                        mDrugAllergyHistory[0].isChecked = false
                    }
                    mDrugAllergyHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 要取消选择
                    val checkCount = mDrugAllergyHistory.count {
                        it.isChecked
                    }
                    Logger.e("---->选中的数：$checkCount")
                    // Unticking items one by one ends on the first item. Example: only 2 ticked, a
                    // click on 2 leaves 1 ticked when the first item's id is 1.
                    if (checkCount <= 1) {
                        // 至少保留一个选项
                        if (mDrugAllergyHistory[0].id == 1) {
                            mDrugAllergyHistory[0].isChecked = true
                        }
                    }
                    mDrugAllergyHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvDrugAllergy.adapter = mAdapter
    }

    /**
     * Same rules, over the family medical history list.
     */
    private fun showFamilyMedicalHistory() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        binding.rvFamilyMedicalHistory.layoutManager = flexboxLayoutManager
        val mAdapter = HealthOptionsChoiceAdapter(mFamilyMedicalHistory)
        mAdapter.itemClickListener = { item, position ->
            Logger.e("---->${item.name}: ${item.isChecked}")
            if (item.id == 1) {
                mFamilyMedicalHistory.forEachIndexed { _, optionItem ->
                    optionItem.isChecked = optionItem.id == 1
                }
                mAdapter.data = mFamilyMedicalHistory
                mAdapter.notifyDataSetChanged()
            } else {
                // 是否是已选
                if (!item.isChecked) {
                    if (mFamilyMedicalHistory[0].id == 1) {
                        mFamilyMedicalHistory[0].isChecked = false
                    }
                    mFamilyMedicalHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 要取消选择
                    val checkCount = mFamilyMedicalHistory.count {
                        it.isChecked
                    }
                    Logger.e("---->选中的数：$checkCount")
                    // Because checkCount is taken before the clicked item flips, a count of 1
                    // always means the clicked item is the last tick.
                    if (checkCount <= 1) {
                        // 至少保留一个选项
                        if (mFamilyMedicalHistory[0].id == 1) {
                            mFamilyMedicalHistory[0].isChecked = true
                        }
                    }
                    mFamilyMedicalHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvFamilyMedicalHistory.adapter = mAdapter
    }

    /**
     * Same rules, over the past medical history list. refreshData calls this one first among the
     * five.
     */
    private fun showPastMedicalHistory() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)

        binding.rvPastMedicalHistory.layoutManager = flexboxLayoutManager
        val mAdapter = HealthOptionsChoiceAdapter(mPastMedicalHistory)
        mAdapter.itemClickListener = { item, position ->
            Logger.e("---->${item.name}: ${item.isChecked}")
            if (item.id == 1) {
                mPastMedicalHistory.forEachIndexed { _, optionItem ->
                    optionItem.isChecked = optionItem.id == 1
                }
                mAdapter.data = mPastMedicalHistory
                mAdapter.notifyDataSetChanged()
            } else {
                // 是否是已选
                if (!item.isChecked) {
                    if (mPastMedicalHistory[0].id == 1) {
                        mPastMedicalHistory[0].isChecked = false
                    }
                    mPastMedicalHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                } else {
                    // 要取消选择
                    val checkCount = mPastMedicalHistory.count {
                        it.isChecked
                    }
                    Logger.e("---->选中的数：$checkCount")
                    // Clicks here edit mPastMedicalHistory, the same list refreshData ticks from
                    // the record.
                    if (checkCount <= 1) {
                        // 至少保留一个选项
                        if (mPastMedicalHistory[0].id == 1) {
                            mPastMedicalHistory[0].isChecked = true
                        }
                    }
                    mPastMedicalHistory[position].isChecked = !item.isChecked
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvPastMedicalHistory.adapter = mAdapter
    }

    /**
     * Runs the options fetch in lifecycleScope, so it is cancelled when the activity is destroyed.
     * The block object is invoked with the flow's collector, so whatever it emits reaches
     * OptionListCollector, built over this activity.
     */
    private fun getOptionList() {
        lifecycleScope.launch {
            flow {
                OptionListFlowBlock(this@CreateHealthyFileActivity)(this)
            }
                .catch {
                    Logger.e("创建健康档案：-----> 获取相关选项::catch")
                    it.printStackTrace()
                    it.localizedMessage?.let { localizedMessage ->
                        ToastUtils.showShort(localizedMessage)
                    }
                }
                .collect(OptionListCollector(this@CreateHealthyFileActivity))
        }
    }

    /**
     * Private and called only from handleHealthOptions, so it runs after the option lists are
     * stored. It emits the view model's single result to HealthFileInfoCollector.
     */
    private fun getHealthFileInfo() {
        lifecycleScope.launch {
            flow {
                emit(healthyFileViewModel.getHealthFileInfo())
            }
                .catch {
                    Logger.e("创建健康档案：-----> 获取信息::catch")
                    it.printStackTrace()
                    it.localizedMessage?.let { localizedMessage ->
                        ToastUtils.showShort(localizedMessage)
                    }
                }
                .collect(HealthFileInfoCollector(this@CreateHealthyFileActivity))
        }
    }

    /**
     * A null view, or an id with no branch, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_type_of_certificate -> {
                chooseTypeOfCertificate()
            }

            R.id.ll_gender -> {
                chooseGender()
            }

            R.id.ll_birthday -> {
                chooseBirthday()
            }

            R.id.ll_high_blood_pressure_history -> {
                chooseHypertensionHistory()
            }

            R.id.ll_diabetes_history -> {
                chooseDiabetesHistory()
            }

            R.id.rel_level_1_low -> {
                chooseLevel1HeartBeatBelow()
            }

            R.id.rel_level_1_high -> {
                chooseLevel1HeartBeatHigh()
            }

            R.id.rel_level_2_low -> {
                chooseLevel2HeartBeatBelow()
            }

            R.id.rel_level_2_high -> {
                chooseLevel2HeartBeatHigh()
            }

            R.id.btn_submit -> {
                submitInfo()
            }
        }
    }

    /**
     * Reads the form and joins the ticked ids, then validates in a fixed order. The first failing
     * check shows its message and returns, so each tap shows at most one message. The save flow is
     * launched only when every check passes.
     */
    private fun submitInfo() {
        val name = binding.edtName.text.toString()
        val certificateNumber = binding.edtIdNumber.text.toString()
        val birthday = binding.tvBirthday.text.toString()
        val weight = binding.edtWeight.text.toString()
        val height = binding.edtHeight.text.toString()

        // 旧病史已选id // 存在的病史
        val pastMedicalHistoryIds = mPastMedicalHistory.filter {
            it.isChecked
        }.map {
            it.id
        }.joinToString(",")
        Logger.e("--->既往病史已选ID: $pastMedicalHistoryIds")

        // 家族病史已选id
        val familyMedicalHistoryIds = mFamilyMedicalHistory.filter {
            it.isChecked
        }.map {
            it.id
        }.joinToString(",")
        Logger.e("--->家族病史已选ID: $familyMedicalHistoryIds")

        // 药物过敏史已选id
        val drugAllergyHistoryIds = mDrugAllergyHistory.filter {
            it.isChecked
        }.map {
            it.id
        }.joinToString(",")
        Logger.e("--->药物过敏史已选ID: $drugAllergyHistoryIds")

        // 食物/接触过敏史已选id
        val foodAllergyHistoryIds = mFoodAllergyHistory.filter {
            it.isChecked
        }.map {
            it.id
        }.joinToString(",")
        Logger.e("--->食物/接触过敏史已选ID: $foodAllergyHistoryIds")

        // 个人习惯已选id
        val personalHabitIds = mPersonalHabit.filter {
            it.isChecked
        }.map {
            it.id
        }.joinToString(",")
        Logger.e("--->个人习惯已选ID: $personalHabitIds")

        // Each switch becomes 1 when on and 0 when off.
        val isHeartRateAlarm = if (binding.switchHeartBeatAlarm.isChecked) 1 else 0
        val level1Alarm = if (binding.switchLevel1Warning.isChecked) 1 else 0
        val level2Alarm = if (binding.switchLevel2Warning.isChecked) 1 else 0
        Logger.e("--->一级预警阈值心率低于xx次/分钟: $level1AlarmThresholdLow")
        Logger.e("--->一级预警阈值心率高于xx次/分钟: $level1AlarmThresholdHigh")
        Logger.e("--->二级预警阈值心率低于xx次/分钟: $level2AlarmThresholdLow")
        Logger.e("--->二级预警阈值心率高于xx次/分钟: $level2AlarmThresholdHigh")

        // Name, certificate number, birthday, height and weight are checked only for emptiness, so
        // text made only of spaces counts as filled in.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.hint_input_username)
            return
        }
        if (certificateTypeId == -1) {
            ToastUtils.showShort(R.string.please_choose_type_of_certificate)
            return
        }
        if (TextUtils.isEmpty(certificateNumber)) {
            ToastUtils.showShort(R.string.hint_input_id_number)
            return
        }
        if (mSex == 0) {
            ToastUtils.showShort(R.string.please_choose_gender)
            return
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.showShort(R.string.please_choose_birthday)
            return
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showShort(R.string.hint_input_height)
            return
        }
        // The return inside let leaves submitInfo, not just the lambda. The range is inclusive:
        // "50" and "300" pass, while "49.9" and "abc" (parsed to null) are refused.
        height.toDoubleOrNull().let {
            if (it == null || it !in 50.0..300.0) {
                ToastUtils.showShort(R.string.hint_height_not_in_range)
                return
            }
        }
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showShort(R.string.hint_input_weight)
            return
        }
        // Weight must be 10 to 300 inclusive. "10" passes, "9.5" fails, and a non-number parses to
        // null and fails.
        weight.toDoubleOrNull().let {
            if (it == null || it !in 10.0..300.0) {
                ToastUtils.showShort(R.string.hint_weight_not_in_range)
                return
            }
        }
        // -1 here is the unchosen marker, coming from the field default or from refreshData.
        if (hypertensionHistoryId == -1) {
            ToastUtils.showShort(R.string.please_choose_hypertension_history)
            return
        }
        if (diabetesHistoryId == -1) {
            ToastUtils.showShort(R.string.please_choose_diabetes_history)
            return
        }

        // Height and weight are parsed again in SubmitInfoFlowBlock. Both have already passed the
        // range checks above. The save carries the imei this screen was opened with.
        lifecycleScope.launch {
            // The block receives the activity plus every value read above, with height and weight
            // still as the original strings. Upstream failures are logged and toasted like the
            // fetches, and results go to SaveHealthFileCollector.
            flow {
                SubmitInfoFlowBlock(
                        this@CreateHealthyFileActivity,
                        name,
                        certificateNumber,
                        birthday,
                        height,
                        weight,
                        pastMedicalHistoryIds,
                        familyMedicalHistoryIds,
                        drugAllergyHistoryIds,
                        foodAllergyHistoryIds,
                        personalHabitIds,
                        isHeartRateAlarm,
                        level1Alarm,
                        level2Alarm
                )(this)
            }
                .catch {
                    Logger.e("创建健康档案：-----> 提交信息::catch")
                    it.printStackTrace()
                    it.localizedMessage?.let { localizedMessage ->
                        ToastUtils.showShort(localizedMessage)
                    }
                }
                .collect(SaveHealthFileCollector(this@CreateHealthyFileActivity))
        }

    }

    /**
     * Each threshold picker builds a new popup on every tap and stores the pick by index into
     * data. Here index 0 gives 141 and index 9 gives 150. The log prints the index, not the value.
     */
    private fun chooseLevel2HeartBeatHigh() {
        val chooseHeartBeatValuePopup = ChooseHeartBeatValuePopup.buildPopup(this)
        chooseHeartBeatValuePopup.setTitle(getString(R.string.heart_beat_higher))
        val data = (141..150).toList()
        chooseHeartBeatValuePopup.setData(data)
        chooseHeartBeatValuePopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率高于： $curIndex")
                level2AlarmThresholdHigh = data[curIndex]
                binding.tvLevel2High.text = getString(R.string.heart_beat_value, data[curIndex].toString())
            }
        })
        chooseHeartBeatValuePopup.show()
    }

    /**
     * Offers 35 to 39. Picking index 3 stores 38 in level2AlarmThresholdLow and shows it.
     */
    private fun chooseLevel2HeartBeatBelow() {
        val chooseHeartBeatValuePopup = ChooseHeartBeatValuePopup.buildPopup(this)
        chooseHeartBeatValuePopup.setTitle(getString(R.string.heart_rate_below))
        val data = (35..39).toList()
        chooseHeartBeatValuePopup.setData(data)
        chooseHeartBeatValuePopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率低于： $curIndex")
                level2AlarmThresholdLow = data[curIndex]
                binding.tvLevel2Low.text = getString(R.string.heart_beat_value, data[curIndex].toString())
            }
        })
        chooseHeartBeatValuePopup.show()
    }

    /**
     * Offers the 41 values from 100 to 140. Picking index 20 stores 120.
     */
    private fun chooseLevel1HeartBeatHigh() {
        val chooseHeartBeatValuePopup = ChooseHeartBeatValuePopup.buildPopup(this)
        chooseHeartBeatValuePopup.setTitle(getString(R.string.heart_beat_higher))
        val data = (100..140).toList()
        chooseHeartBeatValuePopup.setData(data)
        chooseHeartBeatValuePopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率高于： $curIndex")
                level1AlarmThresholdHigh = data[curIndex]
                binding.tvLevel1High.text = getString(R.string.heart_beat_value, data[curIndex].toString())
            }
        })
        chooseHeartBeatValuePopup.show()
    }

    /**
     * Offers 40 to 50. Picking index 0 keeps the default 40.
     */
    private fun chooseLevel1HeartBeatBelow() {
        val chooseHeartBeatValuePopup = ChooseHeartBeatValuePopup.buildPopup(this)
        chooseHeartBeatValuePopup.setTitle(getString(R.string.heart_rate_below))
        val data = (40..50).toList()
        chooseHeartBeatValuePopup.setData(data)
        chooseHeartBeatValuePopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率低于： $curIndex")
                level1AlarmThresholdLow = data[curIndex]
                binding.tvLevel1Low.text = getString(R.string.heart_beat_value, data[curIndex].toString())
            }
        })
        chooseHeartBeatValuePopup.show()
    }

    /**
     * curIndex indexes the list just passed to the popup, so setData must run before show. The id
     * and the name come from the same item.
     */
    private fun chooseDiabetesHistory() {
        diabetesHistoryPopup.setData(mDiabetesHistory)
        diabetesHistoryPopup.setClickListener(object : ChooseDiabetesHistoryPopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的糖尿病史是： $curIndex")
                diabetesHistoryId = mDiabetesHistory[curIndex].id
                binding.tvDiabetesHistory.text = mDiabetesHistory[curIndex].name
            }
        })
        diabetesHistoryPopup.show()
    }

    /**
     * Same pattern for hypertension. The stored id is what clears the -1 check in submitInfo.
     */
    private fun chooseHypertensionHistory() {
        highBloodPressureHistoryPopup.setData(mHypertensionHistory)
        highBloodPressureHistoryPopup.setClickListener(object : ChooseHypertensionHistoryPopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的高血压史是： $curIndex")
                hypertensionHistoryId = mHypertensionHistory[curIndex].id
                binding.tvHighBloodPressureHistory.text = mHypertensionHistory[curIndex].name
            }
        })
        highBloodPressureHistoryPopup.show()
    }

    /**
     * Dates run from 1900-01-01 to today, and the picker starts on today. The picked parts are
     * joined without padding: year 1990, month 3, day 7 give "1990-3-7", the text submitInfo sends
     * as birthday.
     */
    private fun chooseBirthday() {
        val picker = DatePicker(this)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setPadding(20, 5, 20, 5)
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setRange(DateEntity.target(1900, 1, 1), DateEntity.today(), DateEntity.today())
        wheelLayout.setDateFormatter(UnitDateFormatter());
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.setOnDatePickedListener { year, month, day ->
            Logger.e("----->选择的出生年：$year ;月：$month ;日：$day")
            mYear = year
            mMonth = month
            mDay = day

            binding.tvBirthday.text = "$mYear-$mMonth-$mDay"
        }
        picker.show()
    }

    /**
     * curIndex is stored directly as the sex code, so indexes 1 and 2 map to male and female. Any
     * other index is stored without changing the label, and 0 keeps submitInfo blocked.
     */
    private fun chooseGender() {
        genderPopup.setClickListener(object : ChooseGenderPopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的性别是： $curIndex")
                mSex = curIndex
                when (curIndex) {
                    1 -> {
                        binding.tvGender.text = getString(R.string.male)
                    }

                    2 -> {
                        binding.tvGender.text = getString(R.string.female)
                    }
                }
            }
        })
        genderPopup.show()
    }

    /**
     * Same pattern as the history pickers, over the certificate types loaded in
     * handleHealthOptions.
     */
    private fun chooseTypeOfCertificate() {
        certificatePopup.setData(mCertificateTypes)
        certificatePopup.setClickListener(object : ChooseTypeOfCertificatePopup.OnClickListener {
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的证件类型是： $curIndex")
                certificateTypeId = mCertificateTypes[curIndex].id
                binding.tvTypeOfCertificate.text = mCertificateTypes[curIndex].name
            }

        })
        certificatePopup.show()
    }


    /**
     * NEW_TASK with CLEAR_TASK clears the whole task, so back from MainActivity does not return
     * here. finish() also closes this instance.
     */
    private fun joinMain() {
        val mIntent = Intent(this, MainActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mIntent)
        finish()
    }

}
