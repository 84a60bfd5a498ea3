/*
 * Submits the activity's health file form and passes the one result to onSubmitInfoResult. The Ref
 * holders are read when the flow runs, so their element values at that moment are sent. A failed
 * submission is printed and dropped, leaving onSubmitInfoResult uncalled.
 */
package com.norrilin.healthy.ui.healthy_file

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 提交健康档案信息
 * */
suspend fun HealthyFileActivity.submitInfoFlow(
    name: String?,
    certificateNumber: String?,
    birthday: String?,
    height: String?,
    weight: String?,
    pastMedicalHistory: Ref.ObjectRef<String>,
    familyMedicalHistory: Ref.ObjectRef<String>,
    drugAllergyHistory: Ref.ObjectRef<String>,
    foodAllergyHistory: Ref.ObjectRef<String>,
    personalHabit: Ref.ObjectRef<String>,
    isHeartRateAlarm: Int,
    isLevel1Alarm: Int,
    isLevel2Alarm: Int
) {
    // catch covers only this block; an exception from onSubmitInfoResult still reaches the caller.
    flow {
        emit(
            submitHealthFileInfo(
                name,
                certificateNumber,
                birthday,
                height,
                weight,
                pastMedicalHistory.element,
                familyMedicalHistory.element,
                drugAllergyHistory.element,
                foodAllergyHistory.element,
                personalHabit.element,
                isHeartRateAlarm,
                isLevel1Alarm,
                isLevel2Alarm
            )
        )
    }.catch { it.printStackTrace() }
        .collect { onSubmitInfoResult(it) }
}
