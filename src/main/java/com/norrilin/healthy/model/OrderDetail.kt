package com.norrilin.healthy.model

/**
 * Nested product, service, user, logistics and merchant objects are all nullable, so one order may
 * carry any mix of them. The scalar fields are non-null.
 */
data class OrderDetail(
    val orderType: String,// 订单类型
    val state: String,//：订单状态
    val stateStr:String,//：订单状态文字
    val mallProduct: ProductDetail?,//: 商品
    val mallProductSpecification: Specification?,//: 规格
    val mallService: ServiceDetail?,//: 服务
    val serviceUser: User?,//: 服务人
    val count: Int,//：数量
    val createdAt: String,//：创建时间
    val payPrice: Double,//：实际支付
    val orderNo: String,//：订单号
    val payTime: String,//：支付时间
    val transactionTime: String,//：交易时间
    val payType: String,//：支付方式
    val payTypeStr: String,//：支付方式文字
    val mallUserOrderLogistics: OrderLogistics?,//: 物流进度
    val mallMerchant: Merchant?,//: 商家信息
    val contactService: String?//: 联系客服
)
