package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResult>.emitHealthFileInfo(
    name: String,
    activity: HealthyFileActivity,
    certificateNumber: String,
    birthday: String,
    height: String,
    weight: String,
    pastMedicalHistory: Ref.ObjectRef<String>,
    familyMedicalHistory: Ref.ObjectRef<String>,
    drugAllergyHistory: Ref.ObjectRef<String>,
    foodAllergyHistory: Ref.ObjectRef<String>,
    personalHabit: Ref.ObjectRef<String>,
    isHeartRateAlarm: Int,
    isLevel1Alarm: Int,
    isLevel2Alarm: Int
) {
    // LinkedHashMap keeps insertion order, so formatParams sees the keys in the order written
    // here. Values may be null.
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
    // Reads each Ref's current element at call time, so later changes to the Ref are not sent.
    map1["pastMedicalHistory"] = pastMedicalHistory.element
    map1["familyMedicalHistory"] = familyMedicalHistory.element
    map1["drugAllergyHistory"] = drugAllergyHistory.element
    map1["foodAllergyHistory"] = foodAllergyHistory.element
    map1["personalHabit"] = personalHabit.element
    map1["isHeartRateAlarm"] = isHeartRateAlarm.toInt()
    map1["isLevel1Alarm"] = isLevel1Alarm.toInt()
    map1["level1AlarmThresholdLow"] = activity.level1AlarmThresholdLow
    map1["level1AlarmThresholdHigh"] = activity.level1AlarmThresholdHigh
    map1["isLevel2Alarm"] = isLevel2Alarm.toInt()
    map1["level2AlarmThresholdLow"] = activity.level2AlarmThresholdLow
    map1["level2AlarmThresholdHigh"] = activity.level2AlarmThresholdHigh
    // Emits exactly one result per call.
    emit(activity.bindDeviceViewModel.saveHealthFileInfo(ParamHelper.formatParams(map1)))
}
