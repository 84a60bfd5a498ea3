package com.norrilin.healthy.wxapi

/**
 * 微信支付订单信息：确认订单接口返回的字符串（JSON）解析而来，字段对应 PayReq。
 */
data class WxOrderInfo(
    val partnerId: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val timestamp: String?,
    val packageVal: String?,
    val sign: String?,
    val extData: String?,
    val signType: String?
)
