package com.norrilin.healthy.model

/**
 * An order in the order list, typed as in OrderDetail.
 */
data class OrderItem(
    val id: Int,
    val orderNo: String,//：订单号
    val orderType: String,// 订单类型
    val mallProduct: ProductDetail?,//: 商品
    val mallProductSpecification: Specification?,//: 规格
    val mallService: ServiceDetail?,//: 服务
    val serviceUser: User?,//: 服务人
    val payPrice: Double,//：实际支付
    val count: Int,//：数量
    val createdAt: String//：创建时间
)
