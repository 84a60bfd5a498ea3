/*
 * Groups eight lists of HealthFileOptionItem, one per health-record category.
 */
package com.norrilin.healthy.model

/**
 * The properties are val, but the lists are mutable ArrayLists and each item's isChecked is a var,
 * so selections can change without replacing this object.
 */
data class HealthFileOptionsList (
        val certificateType: ArrayList<HealthFileOptionItem>,
        val hypertensionHistory: ArrayList<HealthFileOptionItem>,
        val diabetesHistory: ArrayList<HealthFileOptionItem>,
        val pastMedicalHistory: ArrayList<HealthFileOptionItem>,
        val familyMedicalHistory: ArrayList<HealthFileOptionItem>,
        val drugAllergyHistory: ArrayList<HealthFileOptionItem>,
        val foodAllergyHistory: ArrayList<HealthFileOptionItem>,
        val personalHabit: ArrayList<HealthFileOptionItem>
)
