package com.norrilin.healthy.model

/**
 * 活力精神
 */
data class Spirit(
        val mentalstateWarning: String?,    //  异常警报
        val mentalstateRequali: String?,    //  身心平衡
        val spisc: String?,    //  能量心脏
        val spiscRange: Int?,    //  心灵通道
        val spiritScore: String?,    //  活力精神指标
        val mentalstateSuggestion: String?, //  心理状态建议
        val mentalstateSymptom: String?,    //  心理状态指征
        val healthyProgramme: String?,
        val ecgCurve: String?
)
