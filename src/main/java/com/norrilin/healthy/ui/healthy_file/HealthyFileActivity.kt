/*
 * Runs the screen where a user fills in a health profile: name, certificate, gender, birthday,
 * height, weight, hypertension and diabetes history, several multi-choice histories, heart-rate
 * alarm thresholds and an avatar. onCreate wires the views and result launchers, then requests the
 * option lists; handleHealthOptions stores them and only then requests the saved profile, which
 * refreshData uses to mark matching options or to fill defaults. The avatar goes picker → crop
 * screen → compression → upload-token request → OSS upload in handleGetUploadAvatarToken. Popups
 * and chip taps write the chosen ids, flags and thresholds into fields, and submitInfo validates
 * those fields before sending them.
 */
package com.norrilin.healthy.ui.healthy_file

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.HealthOptionsChoiceAdapter
import com.norrilin.healthy.databinding.ActivityHealthyFileBinding
import com.norrilin.healthy.helper.OssUploadHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GetUploadToken
import com.norrilin.healthy.model.HealthFileOptionItem
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.bind_device.BindDeviceViewModel
import com.norrilin.healthy.ui.base.UploadFileViewModel
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.SuccessDialog
import com.norrilin.healthy.widget.popup.ChooseDiabetesHistoryPopup
import com.norrilin.healthy.widget.popup.ChooseGenderPopup
import com.norrilin.healthy.widget.popup.ChooseHeartBeatValuePopup
import com.norrilin.healthy.widget.popup.ChooseHypertensionHistoryPopup
import com.norrilin.healthy.widget.popup.ChooseTypeOfCertificatePopup
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Implements View.OnClickListener so a single onClick dispatches every tappable row by its view
 * id.
 */
class HealthyFileActivity : BaseActivity<ActivityHealthyFileBinding>(), View.OnClickListener {
    /**
     * 0 means no gender chosen yet, and submitInfo refuses to send while it is 0; refreshData and
     * chooseGender map 1 to male and 2 to female.
     */
    var mSex = 0

    /**
     * Built directly rather than obtained from a ViewModelProvider, so each new instance of this
     * activity gets a fresh view model on first use in getHealthFileInfo.
     */
    val healthyFileViewModel by lazy { HealthyFileViewModel() }
    val bindDeviceViewModel by lazy { BindDeviceViewModel() }
    val userViewModel by lazy { UserViewModel() }
    val uploadFileViewModel by lazy { UploadFileViewModel() }

    /**
     * Registered in onCreate and null before that, so getAvatarImage reaches it through a safe
     * call.
     */
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null  // 选择图片
    /**
     * Launches CropAvatarActivity; its callback in onCreate receives the cropped file.
     */
    private var cropImage: ActivityResultLauncher<Intent>? = null  // 裁剪图片
    /**
     * The cropped file handed back by the crop screen; deleted once the OSS upload reports success
     * or failure.
     */
    private var cropFile: File? = null
    /**
     * Path of the compressed image set by compressImage; handleGetUploadAvatarToken uploads
     * nothing while it is null.
     */
    private var filePath: String? = null

    // 选择证件类型的弹窗
    private val certificatePopup by lazy { ChooseTypeOfCertificatePopup.buildPopup(this) }

    // 选择性别的弹窗
    private val genderPopup by lazy { ChooseGenderPopup.buildPopup(this) }

    // 选择高血压史的弹窗
    private val highBloodPressureHistoryPopup by lazy { ChooseHypertensionHistoryPopup.buildPopup(this) }

    // 选择糖尿病史的弹窗
    private val diabetesHistoryPopup by lazy { ChooseDiabetesHistoryPopup.buildPopup(this) }

    // 证件类型列表
    private var mCertificateTypes = mutableListOf<HealthFileOptionItem>()

    // 高血压史数据
    private var mHypertensionHistory = mutableListOf<HealthFileOptionItem>()

    // 糖尿病史数据
    private var mDiabetesHistory = mutableListOf<HealthFileOptionItem>()

    /**
     * Overwritten with today's date in onCreate and with each picked date in chooseBirthday; only
     * the picker callback writes them into tvBirthday.
     */
    private var mYear = 1990
    private var mMonth = 1
    private var mDay = 1

    /**
     * -1 marks "nothing chosen" for all three ids; submitInfo stops on -1, and refreshData falls
     * back to -1 when the profile has no entry.
     */
    var certificateTypeId = -1 // （证件类型ID）
    var hypertensionHistoryId = -1 // （高血压史ID）
    var diabetesHistoryId = -1 // （糖尿病史ID）

    // 既往疾病史数据
    private var mPastMedicalHistory = mutableListOf<HealthFileOptionItem>()

    // 家族史数据
    private var mFamilyMedicalHistory = mutableListOf<HealthFileOptionItem>()

    // 药物过敏史数据
    private var mDrugAllergyHistory = mutableListOf<HealthFileOptionItem>()

    // 食物/接触过敏史数据
    private var mFoodAllergyHistory = mutableListOf<HealthFileOptionItem>()

    // 个人习惯
    private var mPersonalHabit = mutableListOf<HealthFileOptionItem>()

    // 一级预警阈值
    var level1AlarmThresholdLow = 40
    /**
     * Level-1 defaults 40 and 100 are the first entries of the ranges offered by
     * chooseLevel1HeartBeatBelow (40..50) and chooseLevel1HeartBeatHigh (100..140).
     */
    var level1AlarmThresholdHigh = 100

    // 二级预警阈值
    var level2AlarmThresholdLow = 35
    /**
     * Level-2 defaults 35 and 141 are the first entries of the ranges offered by
     * chooseLevel2HeartBeatBelow (35..39) and chooseLevel2HeartBeatHigh (141..150).
     */
    var level2AlarmThresholdHigh = 141


    /**
     * Order matters: the result launchers are registered here because the Activity Result API
     * requires registration before the activity is started, and the option lists are requested
     * last, once every view and listener is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Seeds the date fields with today's calendar values; tvBirthday only changes when the
        // picker reports a date.
        Calendar.getInstance().apply {
            mYear = get(Calendar.YEAR)
            mMonth = get(Calendar.MONTH)
            mDay = get(Calendar.DAY_OF_MONTH)
        }

        // Every tappable row routes to this activity's onClick, which switches on the view id.
        binding.llAvatar.setOnClickListener(this)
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

        // These switches only show or hide their threshold panels; the saved flags are read from
        // the switches themselves in submitInfo.
        binding.switchHeartBeatAlarm.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.llAlarm.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.switchLevel1Warning.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.llLevel1Warning.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.switchLevel2Warning.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.llLevel2Warning.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // 注册选择图片的回调
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    Logger.e("--->选择的图片uri=" + uri.path)
                    // The picked image is not used directly; it goes to the crop screen first, and
                    // the upload starts from that screen's result.
                    joinCropAvatar(uri)
                } else {
                    // The picker returns a null uri when the user leaves it without choosing an
                    // image, so nothing further happens.
                    Logger.e("--->没有选择图片")
                }
            }

        // 注册加载裁剪图片
        cropImage =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // A successful crop is expected to carry the cropped image as a serialized
                    // File under the "file" extra.
                    val data = result.data
                    if (data != null) {
                        val file = data.getSerializableExtra("file") as File
                        Logger.e("--->裁剪后图片file=" + file.path)
                        // Kept so the cropped file can be deleted after the upload succeeds or
                        // fails.
                        cropFile = file
                        // Compression continues the chain and ends in the upload-token request.
                        compressImage(file)
                    }
                } else {
                    // Any result other than RESULT_OK, including a cancelled crop, only logs;
                    // nothing is compressed or uploaded.
                    Logger.e("--->裁剪图片失败")
                }
            }

        // 请求选项列表
        getOptionList()
    }

    // 上传头像需要oss的临时认证成功
    fun handleGetUploadAvatarToken(result: ResponseResult<GetUploadToken>?) {
        // The loading indicator is dismissed first, whatever the result code.
        closeLoading()
        result?.apply {
            // Only code 200 proceeds to the upload; any other code shows the server's message as a
            // toast.
            if (code == 200) {
                data?.apply {
                    val accessKeyId = this.accessKeyId
                    val accessKeySecret = this.accessKeySecret
                    val securityToken = this.securityToken
                    val endpoint = this.endpoint
                    val url = this.url
                    val path = this.path
                    val bucketName = this.bucketName
                    // Credentials, endpoint, bucket and object path are all required to build the
                    // client and target; url is not checked here and is passed on as is to
                    // updateUserAvatar and the image load. If any required value is null the
                    // method returns without a message.
                    if (accessKeyId != null && accessKeySecret != null && securityToken != null && endpoint != null && bucketName != null && path != null) {
                        // The qualified this is needed because inside data?.apply the receiver is
                        // the token object; this reads the activity's compressed-file path.
                        val filePath = this@HealthyFileActivity.filePath
                        if (filePath != null) {
                            // 使用OSS上传图片
                            val ossUploadHelper = OssUploadHelper.build(
                                this@HealthyFileActivity,
                                accessKeyId,
                                accessKeySecret,
                                securityToken,
                                endpoint
                            )
                            // Shown for the duration of the upload and closed in onUploadSuccess
                            // or onUploadFail.
                            showLoading()
                            ossUploadHelper.beginUpload(bucketName, path, filePath)
                            ossUploadHelper.setProgressCallback(object :
                                OssUploadHelper.OssUploadCallback {
                                // On success the stored avatar is updated, the new image is shown
                                // from url, and the cropped temporary file is removed.
                                override fun onUploadSuccess() {
                                    closeLoading()
                                    // With no stored user the server-side avatar update is
                                    // skipped, but the image view still shows the new url.
                                    val user = UserHelper.getUser()
                                    user?.let {
                                        // Runs in lifecycleScope, so the avatar update is
                                        // cancelled if the activity is destroyed first.
                                        lifecycleScope.launch {
                                            updateUserAvatar(
                                                it,
                                                url,
                                                path,
                                                this@HealthyFileActivity
                                            )
                                        }
                                    }
                                    // Coil shows the default avatar while loading and on error,
                                    // and crops the result to a circle, matching refreshData.
                                    binding.ivAvatar.load(url) {
                                        crossfade(true)
                                        placeholder(R.mipmap.icon_default_avatar)
                                        transformations(CircleCropTransformation())
                                        error(R.mipmap.icon_default_avatar)
                                    }
                                    cropFile?.let { FileUtils.delete(it) }
                                }

                                // A failed upload only hides the loading indicator and deletes the
                                // cropped file; no message is shown.
                                override fun onUploadFail() {
                                    closeLoading()
                                    cropFile?.let { FileUtils.delete(it) }
                                }
                                override fun onUploadProgress(progress: Double) {
                                    //上传进度更新
                                }
                            })
                        }
                    }
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    // 处理完善健康档案的返回
    fun handleSaveHealthFile(result: BaseResult?) {
        // 保存成功后弹出窗提醒保存成功
        result?.apply {
            // On code 200 a success dialog is shown that neither the back key nor a tap outside
            // can dismiss; other codes show the server message.
            if (code == 200) {
                val successDialog = SuccessDialog.buildDialog(this@HealthyFileActivity)
                successDialog.show()
                val tips = getString(R.string.health_file_updated_success)
                successDialog.setSuccessTips(tips)
                successDialog.setCancelable(false)
                successDialog.setCanceledOnTouchOutside(false)
                successDialog.setClickListener(object : SuccessDialog.OnClickListener {
                    override fun onOkClick() {
                    }
                })
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    // 获取健康档案信息的返回情况
    fun handleGetHealthFileInfo(result: ResponseResult<UserHealthFileInfo>?) {
        result?.apply {
            if (code == 200) {
                // refreshData also accepts null data, so a 200 response without a profile fills in
                // the defaults instead.
                refreshData(data)
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    // 请求健康档案的选择列表的返回
    fun handleHealthOptions(result: ResponseResult<HealthFileOptionsList>?) {
        result?.apply {
            if (code == 200) {
                data?.apply {
                    // The server's lists replace the local ones; these same list objects are later
                    // handed to the chip adapters and toggled in place, so they hold the user's
                    // checks until submitInfo reads them.
                    mCertificateTypes = certificateType
                    mDiabetesHistory = diabetesHistory
                    mHypertensionHistory = hypertensionHistory
                    mPastMedicalHistory = pastMedicalHistory
                    mFamilyMedicalHistory = familyMedicalHistory
                    mDrugAllergyHistory = drugAllergyHistory
                    mFoodAllergyHistory = foodAllergyHistory
                    mPersonalHabit = personalHabit
                    // The profile is requested only after the option lists are stored, because
                    // refreshData marks checks by matching ids against these lists; if data is
                    // null the profile is never requested.
                    getHealthFileInfo()
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * With data, every view and field is filled from the saved profile; without data, the run
     * branch checks the first option of each list, turns all alarm switches on and shows the
     * current threshold values.
     */
    private fun refreshData(data: UserHealthFileInfo?) {
        data?.apply {
            binding.edtName.setText(name)

            avatar?.let {
                binding.ivAvatar.load(it) {
                    crossfade(true)
                    placeholder(R.mipmap.icon_default_avatar)
                    transformations(CircleCropTransformation())
                    error(R.mipmap.icon_default_avatar)
                }
            }

            // certificateTypeId on the right is the profile's id/name object from the apply
            // receiver; the qualified name writes the activity's id, falling back to -1 when
            // absent.
            this@HealthyFileActivity.certificateTypeId = certificateTypeId?.id ?: -1
            binding.tvTypeOfCertificate.text = certificateTypeId?.name
                ?: getString(R.string.please_choose_type_of_certificate)

            binding.edtIdNumber.setText(certificateNumber)

            // A missing sex is treated as 1 (male); any value other than 1 or 2 is stored in mSex
            // but leaves tvGender unchanged.
            mSex = sex ?: 1
            when (mSex) {
                1 -> {
                    binding.tvGender.text = getString(R.string.male)
                }

                2 -> {
                    binding.tvGender.text = getString(R.string.female)
                }
            }

            // Shown as delivered; submitInfo reads the birthday back from this text view, not from
            // mYear, mMonth or mDay.
            binding.tvBirthday.text = birthday

            // Height and weight stay blank when missing, so submitInfo will ask for them.
            if (height != null) {
                binding.edtHeight.setText(CommonUtils.formatHeight(height.toFloat()))
            }

            if (weight != null) {
                binding.edtWeight.setText(CommonUtils.formatWeight(weight.toFloat()))
            }

            this@HealthyFileActivity.hypertensionHistoryId = hypertensionHistoryId?.id ?: -1
            binding.tvHighBloodPressureHistory.text =
                hypertensionHistoryId?.name ?: getString(R.string.none)

            this@HealthyFileActivity.diabetesHistoryId = diabetesHistoryId?.id ?: -1
            binding.tvDiabetesHistory.text = diabetesHistoryId?.name ?: getString(R.string.none)

            // Each local option is checked only if the profile's list holds the same id: local ids
            // [1, 2, 3] with saved [2] leave just 2 checked. If the profile list is null, count is
            // skipped and the option keeps its current isChecked.
            mPastMedicalHistory.forEach {
                pastMedicalHistory?.count { item -> item.id == it.id }
                    ?.let { count -> it.isChecked = count > 0 }
            }

            mFamilyMedicalHistory.forEach {
                familyMedicalHistory?.count { item -> item.id == it.id }
                    ?.let { count -> it.isChecked = count > 0 }
            }

            mDrugAllergyHistory.forEach {
                drugAllergyHistory?.count { item -> item.id == it.id }
                    ?.let { count -> it.isChecked = count > 0 }
            }

            mFoodAllergyHistory.forEach {
                foodAllergyHistory?.count { item -> item.id == it.id }
                    ?.let { count -> it.isChecked = count > 0 }
            }

            mPersonalHabit.forEach {
                personalHabit?.count { item -> item.id == it.id }
                    ?.let { count -> it.isChecked = count > 0 }
            }

            // The adapters are rebuilt after the checks are set so the chips show the restored
            // state.
            showPastMedicalHistory()
            showFamilyMedicalHistory()
            showDrugAllergyHistory()
            showFoodAllergyHistory()
            showPersonalHabit()

            // Visibility is set explicitly as well, because a switch fires its change listener
            // only when its state actually changes, so the panel would not be updated if the
            // switch already held this value.
            binding.switchHeartBeatAlarm.isChecked = this.isHeartRateAlarm == 1
            binding.llAlarm.visibility =
                if (this.isHeartRateAlarm == 1) View.VISIBLE else View.GONE

            binding.switchLevel1Warning.isChecked = this.isLevel1Alarm == 1
            binding.llLevel1Warning.visibility =
                if (this.isLevel1Alarm == 1) View.VISIBLE else View.GONE

            // The unqualified this is the profile, so its thresholds are copied into the activity
            // fields before being shown.
            this@HealthyFileActivity.level1AlarmThresholdLow = this.level1AlarmThresholdLow
            binding.tvLevel1Low.text =
                getString(R.string.heart_beat_value, level1AlarmThresholdLow.toString())

            this@HealthyFileActivity.level1AlarmThresholdHigh = this.level1AlarmThresholdHigh
            binding.tvLevel1High.text =
                getString(R.string.heart_beat_value, level1AlarmThresholdHigh.toString())

            binding.switchLevel2Warning.isChecked = this.isLevel2Alarm == 1
            binding.llLevel2Warning.visibility =
                if (this.isLevel2Alarm == 1) View.VISIBLE else View.GONE

            this@HealthyFileActivity.level2AlarmThresholdLow = this.level2AlarmThresholdLow
            binding.tvLevel2Low.text =
                getString(R.string.heart_beat_value, level2AlarmThresholdLow.toString())

            this@HealthyFileActivity.level2AlarmThresholdHigh = this.level2AlarmThresholdHigh
            binding.tvLevel2High.text =
                getString(R.string.heart_beat_value, level2AlarmThresholdHigh.toString())
        } ?: run {
            // Defaults for a new profile: the first option of each non-empty list is checked; in
            // the chip logic an id of 1 at index 0 acts as the exclusive "none" choice.
            if (mPastMedicalHistory.size > 0) mPastMedicalHistory[0].isChecked = true
            if (mFamilyMedicalHistory.size > 0) mFamilyMedicalHistory[0].isChecked = true
            if (mDrugAllergyHistory.size > 0) mDrugAllergyHistory[0].isChecked = true
            if (mFoodAllergyHistory.size > 0) mFoodAllergyHistory[0].isChecked = true
            if (mPersonalHabit.size > 0) mPersonalHabit[0].isChecked = true

            showPastMedicalHistory()
            showFamilyMedicalHistory()
            showDrugAllergyHistory()
            showFoodAllergyHistory()
            showPersonalHabit()

            // A new profile starts with all three alarm switches on and their panels visible.
            binding.switchHeartBeatAlarm.isChecked = true
            binding.llAlarm.visibility = View.VISIBLE

            binding.switchLevel1Warning.isChecked = true
            binding.llLevel1Warning.visibility = View.VISIBLE
            level1AlarmThresholdLow = level1AlarmThresholdLow
            binding.tvLevel1Low.text =
                getString(R.string.heart_beat_value, level1AlarmThresholdLow.toString())
            level1AlarmThresholdHigh = level1AlarmThresholdHigh
            binding.tvLevel1High.text =
                getString(R.string.heart_beat_value, level1AlarmThresholdHigh.toString())

            binding.switchLevel2Warning.isChecked = true
            binding.llLevel2Warning.visibility = View.VISIBLE
            level2AlarmThresholdLow = level2AlarmThresholdLow
            binding.tvLevel2Low.text =
                getString(R.string.heart_beat_value, level2AlarmThresholdLow.toString())
            level2AlarmThresholdHigh = level2AlarmThresholdHigh
            binding.tvLevel2High.text =
                getString(R.string.heart_beat_value, level2AlarmThresholdHigh.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each show* method attaches a fresh FlexboxLayoutManager and adapter to the same list object,
     * so chip taps change mPersonalHabit directly. The option with id 1 is exclusive, and the
     * option at index 0, when it has id 1, is checked again whenever the last other choice is
     * cleared.
     */
    private fun showPersonalHabit() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        binding.rvPersonalHabit.layoutManager = flexBoxLayoutManager
        val adapter = HealthOptionsChoiceAdapter(mPersonalHabit)
        adapter.itemClickListener = { item: HealthFileOptionItem, position: Int ->
            Logger.e("---->" + item.name + ": " + item.isChecked)
            if (item.id == 1) { // 当选中无的时候
                // Tapping id 1 leaves only that option checked, even if it was already checked.
                mPersonalHabit.forEach {
                    it.isChecked = it.id == 1
                }
                // The adapter is given the same list again and redrawn in full, since every option
                // may have changed.
                adapter.data = mPersonalHabit
                adapter.notifyDataSetChanged()
            } else {
                // The tapped option is currently unchecked and is about to be checked: "none" at
                // index 0 is cleared first. Example: [1 ✓, 2, 3] and a tap on 2 give [1, 2 ✓, 3].
                if (!item.isChecked) {
                    if (mPersonalHabit[0].id == 1) {
                        mPersonalHabit[0].isChecked = false
                    }
                    mPersonalHabit[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    // The count is taken before the toggle and includes the tapped option. At 1
                    // the tapped option is the last checked one, so "none" is checked to keep one
                    // choice: [1, 2 ✓, 3] and a tap on 2 give [1 ✓, 2, 3]; with [1, 2 ✓, 3 ✓] only
                    // 2 is cleared.
                    val count = mPersonalHabit.count {
                        it.isChecked
                    }

                    Logger.e("---->选中的数："+count)
                    if (count <= 1 && mPersonalHabit[0].id == 1) {
                        mPersonalHabit[0].isChecked = true
                    }

                    // position indexes the list the adapter was built on, so the toggle reaches
                    // the same object that submitInfo later filters.
                    mPersonalHabit[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvPersonalHabit.adapter = adapter
    }

    /**
     * Same exclusive-"none" chip rules as showPersonalHabit, applied to the food/contact allergy
     * list.
     */
    private fun showFoodAllergyHistory() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        binding.rvFoodContactAllergies.layoutManager = flexBoxLayoutManager
        val adapter = HealthOptionsChoiceAdapter(mFoodAllergyHistory)
        adapter.itemClickListener = { item: HealthFileOptionItem, position: Int ->
            Logger.e("---->" + item.name + ": " + item.isChecked)
            if (item.id == 1) { // 当选中无的时候
                mFoodAllergyHistory.forEach {
                    it.isChecked = it.id == 1
                }
                adapter.data = mFoodAllergyHistory
                adapter.notifyDataSetChanged()
            } else {
                if (!item.isChecked) {
                    if (mFoodAllergyHistory[0].id == 1) {
                        mFoodAllergyHistory[0].isChecked = false
                    }
                    mFoodAllergyHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    val count = mFoodAllergyHistory.count {
                        it.isChecked
                    }

                    Logger.e("---->选中的数："+count)
                    // The tapped option is the last checked one, so "none" at index 0 is checked
                    // before the tapped option is cleared.
                    if (count <= 1 && mFoodAllergyHistory[0].id == 1) {
                        mFoodAllergyHistory[0].isChecked = true
                    }

                    mFoodAllergyHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvFoodContactAllergies.adapter = adapter
    }

    /**
     * Same exclusive-"none" chip rules as showPersonalHabit, applied to the drug allergy list.
     */
    private fun showDrugAllergyHistory() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        binding.rvDrugAllergy.layoutManager = flexBoxLayoutManager
        val adapter = HealthOptionsChoiceAdapter(mDrugAllergyHistory)
        adapter.itemClickListener = { item: HealthFileOptionItem, position: Int ->
            Logger.e("---->" + item.name + ": " + item.isChecked)
            if (item.id == 1) { // 当选中无的时候
                mDrugAllergyHistory.forEach {
                    it.isChecked = it.id == 1
                }
                adapter.data = mDrugAllergyHistory
                adapter.notifyDataSetChanged()
            } else {
                if (!item.isChecked) {
                    if (mDrugAllergyHistory[0].id == 1) {
                        mDrugAllergyHistory[0].isChecked = false
                    }
                    mDrugAllergyHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    val count = mDrugAllergyHistory.count {
                        it.isChecked
                    }

                    Logger.e("---->选中的数："+count)
                    // The count includes the tapped option, so 1 means that unchecking it would
                    // leave nothing selected.
                    if (count <= 1 && mDrugAllergyHistory[0].id == 1) {
                        mDrugAllergyHistory[0].isChecked = true
                    }

                    mDrugAllergyHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvDrugAllergy.adapter = adapter
    }

    /**
     * Same exclusive-"none" chip rules as showPersonalHabit, applied to the family medical history
     * list.
     */
    private fun showFamilyMedicalHistory() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        binding.rvFamilyMedicalHistory.layoutManager = flexBoxLayoutManager
        val adapter = HealthOptionsChoiceAdapter(mFamilyMedicalHistory)
        adapter.itemClickListener = { item: HealthFileOptionItem, position: Int ->
            Logger.e("---->" + item.name + ": " + item.isChecked)
            if (item.id == 1) { // 当选中无的时候
                mFamilyMedicalHistory.forEach {
                    it.isChecked = it.id == 1
                }
                adapter.data = mFamilyMedicalHistory
                adapter.notifyDataSetChanged()
            } else {
                if (!item.isChecked) {
                    if (mFamilyMedicalHistory[0].id == 1) {
                        mFamilyMedicalHistory[0].isChecked = false
                    }
                    mFamilyMedicalHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    val count = mFamilyMedicalHistory.count {
                        it.isChecked
                    }

                    Logger.e("---->选中的数："+count)
                    // Restores "none" when the last family-history choice is cleared, as in the
                    // other lists.
                    if (count <= 1 && mFamilyMedicalHistory[0].id == 1) {
                        mFamilyMedicalHistory[0].isChecked = true
                    }

                    mFamilyMedicalHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvFamilyMedicalHistory.adapter = adapter
    }

    /**
     * Same exclusive-"none" chip rules as showPersonalHabit, applied to the past medical history
     * list.
     */
    private fun showPastMedicalHistory() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        binding.rvPastMedicalHistory.layoutManager = flexBoxLayoutManager
        val adapter = HealthOptionsChoiceAdapter(mPastMedicalHistory)
        adapter.itemClickListener = { item: HealthFileOptionItem, position: Int ->
            Logger.e("---->" + item.name + ": " + item.isChecked)
            if (item.id == 1) { // 当选中无的时候
                mPastMedicalHistory.forEach {
                    it.isChecked = it.id == 1
                }
                adapter.data = mPastMedicalHistory
                adapter.notifyDataSetChanged()
            } else {
                if (!item.isChecked) {
                    if (mPastMedicalHistory[0].id == 1) {
                        mPastMedicalHistory[0].isChecked = false
                    }
                    mPastMedicalHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                } else {
                    val count = mPastMedicalHistory.count {
                        it.isChecked
                    }

                    Logger.e("---->选中的数："+count)
                    // Restores "none" when the last past-history choice is cleared, as in the
                    // other lists.
                    if (count <= 1 && mPastMedicalHistory[0].id == 1) {
                        mPastMedicalHistory[0].isChecked = true
                    }

                    mPastMedicalHistory[position].isChecked = !item.isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvPastMedicalHistory.adapter = adapter
    }

    // 请求健康档案填写列表
    private fun getOptionList() {
        // Runs in lifecycleScope; emitOptionList receives this activity and its values go to
        // OptionListCollector. An exception is only printed; no message reaches the user from
        // here.
        lifecycleScope.launch {
            flow {
                emitOptionList(this@HealthyFileActivity)
            }.catch { exception ->
                exception.printStackTrace()
            }.collect(OptionListCollector(this@HealthyFileActivity))
        }
    }

    // 请求获取健康档案信息
    private fun getHealthFileInfo() {
        // The view model's result is emitted once and collected by HealthFileInfoCollector;
        // exceptions are only printed.
        lifecycleScope.launch {
            flow {
                emit(healthyFileViewModel.getHealthFileInfo())
            }.catch { exception ->
                exception.printStackTrace()
            }.collect(HealthFileInfoCollector(this@HealthyFileActivity))
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.ll_avatar -> {
                getAvatarImage()
            }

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

    // 获取头像图片视图
    private fun getAvatarImage() {
        // Opens the system picker limited to images; the chosen uri arrives in the pickMedia
        // callback registered in onCreate.
        pickMedia?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    // 图片压缩操作
    private fun compressImage(file: File) {
        // Compressor.compress is a suspending call, so it runs in a coroutine; the compressed
        // copy's path replaces filePath before the token request, and the upload later reads that
        // field.
        lifecycleScope.launch {
            val compressedFile = Compressor.compress(this@HealthyFileActivity, file)
            filePath = compressedFile.path
            Logger.e("---->压缩后图片路径：$filePath")
            filePath?.let {
                // 向服务端请求上传头像请求接口
                flow {
                    // The compressed path and this activity go to emitUploadAvatarToken; the
                    // result is collected by UploadAvatarTokenCollector, and exceptions are only
                    // printed.
                    emitUploadAvatarToken(it, this@HealthyFileActivity)
                }.catch { exception ->
                    exception.printStackTrace()
                }.collect(UploadAvatarTokenCollector(this@HealthyFileActivity))
            }
        }
    }

    // 加入裁剪头像操作
    private fun joinCropAvatar(uri: Uri) {
        // The picked uri is passed under the "uri" extra; the cropped result comes back through
        // the cropImage callback.
        val intent = Intent(this, CropAvatarActivity::class.java)
        intent.putExtra("uri", uri)
        cropImage?.launch(intent)
    }

    // 提交健康档案信息
    private fun submitInfo() {
        // Values are read from the views at tap time; birthday comes from tvBirthday text.
        val name = binding.edtName.text.toString()
        val idNumber = binding.edtIdNumber.text.toString()
        val birthValue = binding.tvBirthday.text.toString()
        val weight = binding.edtWeight.text.toString()
        val height = binding.edtHeight.text.toString()
        // Checked ids are joined with commas: checked ids 2 and 5 give "2,5", and nothing checked
        // gives an empty string.
        val pastMedicalHistoryIds = mPastMedicalHistory.filter {
            it.isChecked
        }.joinToString(",") {
            it.id.toString()
        }
        Logger.e("--->既往病史已选ID: $pastMedicalHistoryIds")

        val familyMedicalHistoryIds = mFamilyMedicalHistory.filter {
            it.isChecked
        }.joinToString(",") {
            it.id.toString()
        }
        Logger.e("--->家族病史已选ID: $familyMedicalHistoryIds")

        val drugAllergyHistoryIds = mDrugAllergyHistory.filter {
            it.isChecked
        }.joinToString(",") {
            it.id.toString()
        }
        Logger.e("--->药物过敏史已选ID: $drugAllergyHistoryIds")

        val foodAllergyHistoryIds = mFoodAllergyHistory.filter {
            it.isChecked
        }.joinToString(",") {
            it.id.toString()
        }
        Logger.e("--->食物/接触过敏史已选ID: $foodAllergyHistoryIds")

        val personalHabitIds = mPersonalHabit.filter {
            it.isChecked
        }.joinToString(",") {
            it.id.toString()
        }
        Logger.e("--->个人习惯已选ID: $personalHabitIds")

        // Switch states become 1 or 0, the same encoding refreshData reads back.
        val heartRateAlarm = if (binding.switchHeartBeatAlarm.isChecked) 1 else 0
        val level1Alarm = if (binding.switchLevel1Warning.isChecked) 1 else 0
        val level2Alarm = if (binding.switchLevel2Warning.isChecked) 1 else 0

        Logger.e("--->一级预警阈值心率低于xx次/分钟: $level1AlarmThresholdLow")
        Logger.e("--->一级预警阈值心率高于xx次/分钟: $level1AlarmThresholdHigh")
        Logger.e("--->二级预警阈值心率低于xx次/分钟: $level2AlarmThresholdLow")
        Logger.e("--->二级预警阈值心率高于xx次/分钟: $level2AlarmThresholdHigh")

        // Checks run in a fixed order (name, certificate type, number, gender, birthday, height,
        // weight, hypertension, diabetes); the first failure shows a toast and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.hint_input_username)
            return
        }

        if (certificateTypeId == -1) {
            ToastUtils.showShort(R.string.please_choose_type_of_certificate)
            return
        }

        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort(R.string.hint_input_id_number)
            return
        }

        if (mSex == 0) {
            ToastUtils.showShort(R.string.please_choose_gender)
            return
        }

        if (TextUtils.isEmpty(birthValue)) {
            ToastUtils.showShort(R.string.please_choose_birthday)
            return
        }

        if (TextUtils.isEmpty(height)) {
            ToastUtils.showShort(R.string.hint_input_height)
            return
        } else if (height.toDoubleOrNull()?.let { 50 <= it && it <= 300 } != true) {
            ToastUtils.showShort(R.string.hint_height_not_in_range)
            return
        }

        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showShort(R.string.hint_input_weight)
            return
        } else if (weight.toDoubleOrNull()?.let { 10 <= it && it <= 300 } != true) {
            ToastUtils.showShort(R.string.hint_weight_not_in_range)
            return
        }

        if (hypertensionHistoryId == -1) {
            ToastUtils.showShort(R.string.please_choose_hypertension_history)
            return
        }

        if (diabetesHistoryId == -1) {
            ToastUtils.showShort(R.string.please_choose_diabetes_history)
            return
        }

        // The activity itself is passed along with the collected values; failures go to
        // logSaveHealthFileError and results to SaveHealthFileCollector.
        lifecycleScope.launch {
            flow { emitHealthFileInfo(
                name,
                this@HealthyFileActivity,
                idNumber,
                birthValue,
                height,
                weight,
                pastMedicalHistoryIds,
                familyMedicalHistoryIds,
                drugAllergyHistoryIds,
                foodAllergyHistoryIds,
                personalHabitIds,
                heartRateAlarm,
                level1Alarm,
                level2Alarm
            ) }.catch { logSaveHealthFileError(it) }
                .collect(SaveHealthFileCollector(this@HealthyFileActivity))
        }
    }

    // 选择等级二心率高于阈值
    private fun chooseLevel2HeartBeatHigh(){
        // A new popup is built on each tap; the confirmed index maps into the offered list, e.g.
        // index 3 of 141..150 gives 144. The log line prints the index, not the rate.
        val heartBeatPopup = ChooseHeartBeatValuePopup.buildPopup(this)
        heartBeatPopup.setTitle(getString(R.string.heart_beat_higher))
        val heartRate = (141..150).toList()
        heartBeatPopup.setData(heartRate)
        heartBeatPopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener{
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率高于： $curIndex")
                level2AlarmThresholdHigh = heartRate[curIndex]
                binding.tvLevel2High.text = getString(R.string.heart_beat_value, heartRate[curIndex].toString())
            }
        })
        heartBeatPopup.show()
    }

    // 选择等级二心率低于阈值
    private fun chooseLevel2HeartBeatBelow(){
        // Offers 35..39; index 2 gives 37, which is stored and shown.
        val heartBeatPopup = ChooseHeartBeatValuePopup.buildPopup(this)
        heartBeatPopup.setTitle(getString(R.string.heart_rate_below))
        val heartRate = (35..39).toList()
        heartBeatPopup.setData(heartRate)
        heartBeatPopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener{
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率低于： $curIndex")
                level2AlarmThresholdLow = heartRate[curIndex]
                binding.tvLevel2Low.text = getString(R.string.heart_beat_value, heartRate[curIndex].toString())
            }
        })
        heartBeatPopup.show()
    }

    // 选择等级一心率高于阈值
    private fun chooseLevel1HeartBeatHigh(){
        // Offers 100..140, 41 values; index 0 gives 100, the field's default.
        val heartBeatPopup = ChooseHeartBeatValuePopup.buildPopup(this)
        heartBeatPopup.setTitle(getString(R.string.heart_beat_higher))
        val heartRate = (100..140).toList()
        heartBeatPopup.setData(heartRate)
        heartBeatPopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener{
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率高于： $curIndex")
                level1AlarmThresholdHigh = heartRate[curIndex]
                binding.tvLevel1High.text = getString(R.string.heart_beat_value, heartRate[curIndex].toString())
            }
        })
        heartBeatPopup.show()
    }

    // 选择等级一心率低于阈值
    private fun chooseLevel1HeartBeatBelow(){
        // Offers 40..50; index 10 gives 50.
        val heartBeatPopup = ChooseHeartBeatValuePopup.buildPopup(this)
        heartBeatPopup.setTitle(getString(R.string.heart_rate_below))
        val heartRate = (40..50).toList()
        heartBeatPopup.setData(heartRate)
        heartBeatPopup.setClickListener(object : ChooseHeartBeatValuePopup.OnClickListener{
            override fun onConfirmClick(curIndex: Int) {
                Logger.e("----->选择的心率低于： $curIndex")
                level1AlarmThresholdLow = heartRate[curIndex]
                binding.tvLevel1Low.text = getString(R.string.heart_beat_value, heartRate[curIndex].toString())
            }
        })
        heartBeatPopup.show()
    }

    // 选择糖尿病史
    private fun chooseDiabetesHistory(){
        // The lazily built popup is reused, so its data and listener are reset on each open; the
        // index picks from mDiabetesHistory, whose id and name are stored and shown.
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

    // 选择高血压史
    private fun chooseHypertensionHistory(){
        // Same pattern as chooseDiabetesHistory, using mHypertensionHistory.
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

    // 选择出生年月
    private fun chooseBirthday(){
        // The picker allows dates from 1900-01-01 through today and opens on today.
        val picker = DatePicker(this)
        val wheelLayout: DateWheelLayout = picker.wheelLayout
        wheelLayout.setPadding(20, 5, 20, 5)
        wheelLayout.setDateMode(0)
        wheelLayout.setDateLabel("年", "月", "日")

        val startValue = DateEntity.target(1900, 1, 1);
        val endValue = DateEntity.today();
        val defaultValue = DateEntity.today()
        wheelLayout.setRange(startValue, endValue, defaultValue)
        wheelLayout.setDateFormatter(UnitDateFormatter());
        picker.wheelLayout.setResetWhenLinkage(false);
        picker.setOnDatePickedListener { year, month, day ->
            Logger.e("----->选择的出生年：" + year + " ;月：" + month + " ;日：" + day)
            mYear = year
            mMonth = month
            mDay = day
            // Written without zero padding: year 1990, month 3, day 7 gives "1990-3-7"; submitInfo
            // sends this text as the birthday.
            binding.tvBirthday.text = "$mYear-$mMonth-$mDay"
        }
        picker.show();
    }

    // 选择性别
    private fun chooseGender(){
        // The confirmed index is stored as mSex as is, and the labels follow the same 1/2 mapping
        // as refreshData; an index of 0 would keep submitInfo blocked.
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

    //选择证件类型
    private fun chooseTypeOfCertificate(){
        // Fed the latest certificate list each time; the confirmed index selects the id stored for
        // submitInfo and the name shown on the row.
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
}
