/*
 * Each method gets the watch service through Api.get on every call and passes its map unchanged;
 * nothing is cached and no errors are caught here.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IWatchApi

/**
 * No state is kept between calls, so the methods may be called in any order, and unBindWatch sends
 * no arguments.
 */
class WatchRepository {

    //通过设备IMEI码检查手表是否被绑定
    suspend fun checkWatchIsBindByImei(map:Map<String,Any>) = Api.get(IWatchApi::class.java).checkWatchIsBindByImei(map)
    //通过用户ID检查手表是否被绑定
    suspend fun checkWatchIsBindByUserId(map:Map<String,Any>) = Api.get(IWatchApi::class.java).checkWatchIsBindByUserId(map)
    //绑定手表
    suspend fun bindWatch(map:Map<String,Any>) = Api.get(IWatchApi::class.java).bindWatch(map)
    //解绑手表
    suspend fun unBindWatch() = Api.get(IWatchApi::class.java).unBindWatch()
    //通过用户id获得设备信息
    suspend fun getDeviceInfoByUserId(map:Map<String,Any>) = Api.get(IWatchApi::class.java).getDeviceInfoByUserId(map)
    //通过设备IMEI码获得设备信息
    suspend fun getDeviceInfoByIMEI(map:Map<String,Any>) = Api.get(IWatchApi::class.java).getDeviceInfoByIMEI(map)
    //获取手表电量和信号强度
    suspend fun getDevicePowerAndSignal(map:Map<String,Any>) = Api.get(IWatchApi::class.java).getDevicePowerAndSignal(map)
}
