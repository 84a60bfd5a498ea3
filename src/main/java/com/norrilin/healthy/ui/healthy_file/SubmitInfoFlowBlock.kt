/*
 * Builds the save-health-file request from two sources: form values given at construction and
 * selections held on the activity. The request goes through the activity's bindDeviceViewModel,
 * and the single BaseResult it returns is emitted to the collector. The parameter map passes
 * through ParamHelper.formatParams before the save call. The result reaches the collector only if
 * every earlier step completes without throwing.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：提交健康档案，流程
 *
 */
class SubmitInfoFlowBlock(
    private val activity: CreateHealthyFileActivity,
    private val name: String,
    private val certificateNumber: String,
    private val birthday: String,
    private val height: String,
    private val weight: String,
    private val pastMedicalHistory: String,
    private val familyMedicalHistory: String,
    private val drugAllergyHistory: String,
    private val foodAllergyHistory: String,
    private val personalHabit: String,
    private val isHeartRateAlarm: Int,
    private val isLevel1Alarm: Int,
    private val isLevel2Alarm: Int
) {

    /**
     * The activity fields are read when this runs, not at construction, so later changes to them
     * are sent.
     */
    suspend operator fun invoke(collector: FlowCollector<BaseResult>) {

        mutableMapOf<String, Any?>(
            "imei" to activity.imei,
            "name" to name,
            "certificateTypeId" to activity.certificateTypeId,
            "certificateNumber" to certificateNumber,
            "sex" to activity.mSex,
            "birthday" to birthday,
            "height" to height.toDouble(),
            "weight" to weight.toDouble(),
            "hypertensionHistoryId" to activity.hypertensionHistoryId,
            "diabetesHistoryId" to activity.diabetesHistoryId,
            "pastMedicalHistory" to pastMedicalHistory,
            "familyMedicalHistory" to familyMedicalHistory,
            "drugAllergyHistory" to drugAllergyHistory,
            "foodAllergyHistory" to foodAllergyHistory,
            "personalHabit" to personalHabit,
            "isHeartRateAlarm" to isHeartRateAlarm,
            "isLevel1Alarm" to isLevel1Alarm,
            "level1AlarmThresholdLow" to activity.level1AlarmThresholdLow,
            "level1AlarmThresholdHigh" to activity.level1AlarmThresholdHigh,
            "isLevel2Alarm" to isLevel2Alarm,
            "level2AlarmThresholdLow" to activity.level2AlarmThresholdLow,
            "level2AlarmThresholdHigh" to activity.level2AlarmThresholdHigh
        ).let {
            ParamHelper.formatParams(it)
        }.let {
            // The save call receives the formatted parameters, not the raw map.
            activity.bindDeviceViewModel.saveHealthFileInfo(it)
        }.also {
            collector.emit(it)
        }
    }
}
