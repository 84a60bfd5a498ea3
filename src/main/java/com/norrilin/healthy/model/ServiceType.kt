/*
 * Gathers the string keys for each kind of health service as compile-time constants, so code can
 * compare or branch on them without repeating literals. Each constant's value is spelled exactly
 * like its own name.
 */
package com.norrilin.healthy.model

object ServiceType {
    const val BloodPressure = "BloodPressure"
    const val BloodOxygenSaturation = "BloodOxygenSaturation"
    const val HeartRateMonitor = "HeartRateMonitor"
    const val BodyTemperature = "BodyTemperature"
    const val BloodSugar = "BloodSugar"
    const val SleepReport = "SleepReport"
    const val CardiacFunction = "CardiacFunction"
    const val PsychologicalPressure = "PsychologicalPressure"
    const val InsomniaRisk = "InsomniaRisk"
    const val CardiovascularRisk = "CardiovascularRisk"
    const val SportsPedometer = "SportsPedometer"
    const val LiverFunction = "LiverFunction"
    const val SpleenFunction = "SpleenFunction"
    const val KidneyFunction = "KidneyFunction"
}
