/*
 * Flow-collector extensions that fetch a user's health file or save an edited one, emitting each
 * view model result downstream. Saving merges the text values passed in with selections held on
 * the activity into one parameter map before the call.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the fetched health file as the single value; an exception from the fetch leaves this
 * function unhandled.
 */
internal suspend fun FlowCollector<ResponseResult<UserHealthFileInfo>>.emitHealthFileInfo(activity: HealthyFileActivity) {
    emit(activity.healthyFileViewModel.getHealthFileInfo())
}

suspend fun FlowCollector<BaseResult>.emitHealthFileInfo(
    name: String,
    activity: HealthyFileActivity,
    certificateNumber: String,
    birthday: String,
    height: String,
    weight: String,
    pastMedicalHistory: String,
    familyMedicalHistory: String,
    drugAllergyHistory: String,
    foodAllergyHistory: String,
    personalHabit: String,
    isHeartRateAlarm: Int,
    isLevel1Alarm: Int,
    isLevel2Alarm: Int
) {
    // LinkedHashMap keeps insertion order, so the parameters reach ParamHelper.formatParams in the
    // order written here.
    val map1 = LinkedHashMap<String, Any?>()
    map1["name"] = name
    map1["certificateTypeId"] = activity.certificateTypeId
    map1["certificateNumber"] = certificateNumber
    map1["sex"] = activity.mSex
    map1["birthday"] = birthday
    map1["height"] = height.toDouble()
    map1["weight"] = weight.toDouble()
    map1["hypertensionHistoryId"] = activity.hypertensionHistoryId
    map1["diabetesHistoryId"] = activity.diabetesHistoryId
    map1["pastMedicalHistory"] = pastMedicalHistory
    map1["familyMedicalHistory"] = familyMedicalHistory
    map1["drugAllergyHistory"] = drugAllergyHistory
    map1["foodAllergyHistory"] = foodAllergyHistory
    map1["personalHabit"] = personalHabit
    // Alarm on/off flags come from the parameters, while the threshold values for each level are
    // read from the activity.
    map1["isHeartRateAlarm"] = isHeartRateAlarm.toInt()
    map1["isLevel1Alarm"] = isLevel1Alarm.toInt()
    map1["level1AlarmThresholdLow"] = activity.level1AlarmThresholdLow
    map1["level1AlarmThresholdHigh"] = activity.level1AlarmThresholdHigh
    map1["isLevel2Alarm"] = isLevel2Alarm.toInt()
    map1["level2AlarmThresholdLow"] = activity.level2AlarmThresholdLow
    map1["level2AlarmThresholdHigh"] = activity.level2AlarmThresholdHigh
    // The formatted map goes to the save call on bindDeviceViewModel, and its BaseResult is
    // emitted as the flow's value.
    emit(activity.bindDeviceViewModel.saveHealthFileInfo(ParamHelper.formatParams(map1)))
}
