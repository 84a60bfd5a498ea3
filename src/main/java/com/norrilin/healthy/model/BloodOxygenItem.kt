/*
 * One blood-oxygen record; only tabType is var, so it alone can change after construction.
 */
package com.norrilin.healthy.model

data class BloodOxygenItem(val collectTime:Long, val reportingTime:String, val imei:String,val bloodOxy: String?,var tabType: String?){


}
