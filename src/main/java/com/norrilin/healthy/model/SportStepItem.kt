/*
 * Holds one nullable step record: an imei, a Long stepday, a kl string and an Int stepavg.
 */
package com.norrilin.healthy.model

data class SportStepItem(val imei:String?,val stepday:Long?,val kl:String?,val stepavg:Int?)
