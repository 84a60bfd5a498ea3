/*
 * Backend stand-in: the mall, addresses and orders.
 *
 * Store collections: mallBanners, merchants, mallProducts (with their specifications), mallServices
 * (with the report types each one opens, `types`), exchangeCodes, activatedServices {userId,
 * serviceId} (also read by home's gate), addresses and orders (per user). An order made here is
 * stored unpaid ("pending"): payment never reaches this stand-in.
 */
package com.norrilin.healthy.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.page
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object MallRoutes : Routes {

    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun register(backend: Backend) = with(backend) {

        get("api/v1/mall/banner") {
            ok(store.all("mallBanners"))
        }

        // Products and services together, as the mall's list shows them.
        get("api/v1/mall/list") { call ->
            val products = store.all("mallProducts").map { product ->
                val first = product["specifications"].asJsonArray.firstOrNull()?.asJsonObject
                JsonObject().apply {
                    addProperty("id", product["id"].asInt)
                    addProperty("cover", product["cover"].asString)
                    addProperty("name", product["name"].asString)
                    add("originalPrice", first?.get("originalPrice") ?: JsonNull.INSTANCE)
                    add("price", first?.get("price") ?: JsonNull.INSTANCE)
                    addProperty("salesVolume", product["salesVolume"].asInt)
                    add("merchant", merchant(store, product["merchantId"].asInt))
                    addProperty("type", "product")
                }
            }
            val services = store.all("mallServices").map { service ->
                JsonObject().apply {
                    addProperty("id", service["id"].asInt)
                    add("cover", service["banners"].asJsonArray.firstOrNull() ?: JsonNull.INSTANCE)
                    addProperty("name", service["name"].asString)
                    add("originalPrice", service["originalPrice"])
                    add("price", service["price"])
                    addProperty("salesVolume", service["salesVolume"].asInt)
                    addProperty("type", "service")
                }
            }
            ok(page(call, products + services))
        }

        get("api/v1/mall/product/{id}") { call ->
            val product = store.byId("mallProducts", call.pathInt("id")) ?: return@get fail("商品不存在")
            ok(productDetail(store, product))
        }

        get("api/v1/mall/service/{id}") { call ->
            val service = store.byId("mallServices", call.pathInt("id")) ?: return@get fail("服务不存在")
            ok(serviceDetail(store, service, call.userId))
        }

        post("api/v1/mall/exchange-service") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val serviceId = call.int("mallServiceId")
            val code = store.find("exchangeCodes") {
                it["code"].asString == call.string("code") && it["mallServiceId"].asInt == serviceId
            } ?: return@post fail("兑换码无效")
            if (!code["usedBy"].isJsonNull) return@post fail("兑换码已被使用")
            code.addProperty("usedBy", userId)
            activate(store, userId, serviceId!!)
            ok()
        }

        get("api/v1/mall/address") { call ->
            val userId = call.userId ?: return@get unauthorized()
            val addresses = store.all("addresses").filter { it["userId"].asInt == userId }
                .sortedWith(compareByDescending<JsonObject> { it["isDefault"].asInt }.thenBy { it["id"].asInt })
            ok(page(call, addresses))
        }

        get("api/v1/mall/address/default") { call ->
            val userId = call.userId ?: return@get unauthorized()
            ok(store.find("addresses") { it["userId"].asInt == userId && it["isDefault"].asInt == 1 })
        }

        post("api/v1/mall/address/save") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val address = JsonObject()
            address.addProperty("userId", userId)
            writeAddress(store, userId, address, call)
            store.insert("addresses", address)
            ok()
        }

        post("api/v1/mall/address/edit") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val address = store.find("addresses") { it["id"].asInt == call.int("id") && it["userId"].asInt == userId }
                ?: return@post fail("地址不存在")
            writeAddress(store, userId, address, call)
            ok()
        }

        post("api/v1/mall/address/delete/{id}") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val id = call.pathInt("id")
            if (!store.remove("addresses") { it["id"].asInt == id && it["userId"].asInt == userId }) {
                return@post fail("地址不存在")
            }
            ok()
        }

        get("api/v1/mall/order") { call ->
            val userId = call.userId ?: return@get unauthorized()
            val state = call.string("state")
            val orders = store.all("orders")
                .filter { it["userId"].asInt == userId && (state == null || it["state"].asString == state) }
                .sortedByDescending { it["createdAt"].asString }
                .map { orderItem(store, it) }
            ok(page(call, orders))
        }

        get("api/v1/mall/order/{id}") { call ->
            val userId = call.userId ?: return@get unauthorized()
            val order = store.find("orders") { it["id"].asInt == call.pathInt("id") && it["userId"].asInt == userId }
                ?: return@get fail("订单不存在")
            val detail = orderItem(store, order)
            listOf("state", "stateStr", "payTime", "transactionTime", "payType", "payTypeStr", "contactService").forEach {
                detail.add(it, order[it])
            }
            detail.add("mallUserOrderLogistics", order["logistics"])
            detail.add("mallMerchant", order["mallMerchantId"]?.takeUnless { it.isJsonNull }
                ?.let { merchant(store, it.asInt) } ?: JsonNull.INSTANCE)
            ok(detail)
        }

        post("api/v1/mall/order/confirm") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val payTypeStr = when (call.string("payType")) {
                "wechat" -> "微信支付"
                "alipay" -> "支付宝支付"
                else -> return@post fail("不支持的支付方式")
            }
            val order = JsonObject()
            when (call.string("orderType")) {
                "product" -> {
                    val product = store.byId("mallProducts", call.int("mallProductId") ?: 0)
                        ?: return@post fail("商品不存在")
                    val specification = product["specifications"].asJsonArray.map { it.asJsonObject }
                        .firstOrNull { it["id"].asInt == call.int("mallProductSpecificationId") }
                        ?: return@post fail("请选择商品规格")
                    val count = call.int("count") ?: 0
                    if (count < 1) return@post fail("购买数量有误")
                    if (count > specification["stock"].asInt) return@post fail("库存不足")
                    if (call.int("mallMerchantId") != product["merchantId"].asInt) return@post fail("商家信息有误")
                    val address = store.find("addresses") {
                        it["id"].asInt == call.int("mallUserAddressId") && it["userId"].asInt == userId
                    } ?: return@post fail("收货地址不存在")
                    order.addProperty("mallProductId", product["id"].asInt)
                    order.addProperty("mallProductSpecificationId", specification["id"].asInt)
                    order.addProperty("mallMerchantId", product["merchantId"].asInt)
                    order.addProperty("mallUserAddressId", address["id"].asInt)
                    order.addProperty("count", count)
                    order.addProperty("payPrice", specification["price"].asDouble * count)
                }
                "service" -> {
                    val service = store.byId("mallServices", call.int("mallServiceId") ?: 0)
                        ?: return@post fail("服务不存在")
                    order.addProperty("mallServiceId", service["id"].asInt)
                    order.addProperty("serviceUserId", call.int("serviceUserId") ?: userId)
                    order.addProperty("count", 1)
                    order.addProperty("payPrice", service["price"].asDouble)
                }
                else -> return@post fail("订单类型有误")
            }
            val now = LocalDateTime.now()
            order.addProperty("userId", userId)
            order.addProperty("orderNo", "NRL" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (store.all("orders").size + 1))
            order.addProperty("orderType", call.string("orderType"))
            order.addProperty("state", "pending")
            order.addProperty("stateStr", "待支付")
            order.addProperty("payType", call.string("payType"))
            order.addProperty("payTypeStr", payTypeStr)
            order.addProperty("createdAt", now.format(time))
            order.addProperty("payTime", "")
            order.addProperty("transactionTime", "")
            order.add("logistics", JsonNull.INSTANCE)
            order.addProperty("contactService", "400-800-1234")
            store.insert("orders", order)
            ok(payOrder(order))
        }

        post("api/v1/mall/order/after-sale") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val order = store.find("orders") { it["orderNo"].asString == call.string("orderNo") && it["userId"].asInt == userId }
                ?: return@post fail("订单不存在")
            if (order["orderType"].asString != "product" || order["state"].asString != "completed") {
                return@post fail("该订单不能申请售后")
            }
            order.addProperty("state", "after_sale")
            order.addProperty("stateStr", "售后中")
            ok()
        }
    }

    /** The order string that the app hands to the pay SDK: WeChat's PayReq fields as JSON, or Alipay's order info. */
    private fun payOrder(order: JsonObject): String {
        val orderNo = order["orderNo"].asString
        // The sign in both branches is fixed text rather than a signature computed over the other
        // fields, so WeChat Pay or Alipay would reject either order string.
        return if (order["payType"].asString == "wechat") {
            Gson().toJson(
                mapOf(
                    "partnerId" to "1900000109",
                    "prepayId" to "wx$orderNo",
                    "nonceStr" to orderNo.takeLast(8),
                    "timestamp" to (System.currentTimeMillis() / 1000).toString(),
                    "packageVal" to "Sign=WXPay",
                    "sign" to "stand-in",
                    "extData" to orderNo,
                    "signType" to "MD5"
                )
            )
        } else {
            "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=$orderNo" +
                "&total_amount=${order["payPrice"].asDouble}&sign_type=RSA2&sign=stand-in"
        }
    }

    private fun activate(store: Store, userId: Int, serviceId: Int) {
        if (store.find("activatedServices") { it["userId"].asInt == userId && it["serviceId"].asInt == serviceId } == null) {
            store.insert("activatedServices", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("serviceId", serviceId)
            })
        }
    }

    private fun writeAddress(store: Store, userId: Int, address: JsonObject, call: Backend.Call) {
        listOf("name", "phone", "location", "province", "city", "district", "address").forEach {
            address.addProperty(it, call.string(it))
        }
        val isDefault = call.int("isDefault") ?: 0
        if (isDefault == 1) {
            store.all("addresses").filter { it["userId"].asInt == userId }.forEach { it.addProperty("isDefault", 0) }
        }
        address.addProperty("isDefault", isDefault)
    }

    private fun merchant(store: Store, id: Int): JsonElement = store.byId("merchants", id) ?: JsonNull.INSTANCE

    private fun productDetail(store: Store, product: JsonObject) = JsonObject().apply {
        listOf("id", "name", "introduction", "salesVolume", "specifications", "graphicDetailsUrl", "graphicDetailH5").forEach {
            add(it, product[it])
        }
        add("merchant", merchant(store, product["merchantId"].asInt))
    }

    private fun serviceDetail(store: Store, service: JsonObject, userId: Int?) = service.deepCopy().apply {
        remove("types")
        remove("salesVolume")
        addProperty("isActivated", store.find("activatedServices") {
            it["userId"].asInt == userId && it["serviceId"].asInt == service["id"].asInt
        } != null)
    }

    /** An order as the list shows it: its product and specification, or its service and the user served. */
    private fun orderItem(store: Store, order: JsonObject) = JsonObject().apply {
        listOf("id", "orderNo", "orderType", "payPrice", "count", "createdAt").forEach { add(it, order[it]) }
        val product = order["mallProductId"]?.takeUnless { it.isJsonNull }?.let { store.byId("mallProducts", it.asInt) }
        add("mallProduct", product?.let { productDetail(store, it) } ?: JsonNull.INSTANCE)
        add("mallProductSpecification", product?.get("specifications")?.asJsonArray
            ?.firstOrNull { it.asJsonObject["id"].asInt == order["mallProductSpecificationId"].asInt } ?: JsonNull.INSTANCE)
        val service = order["mallServiceId"]?.takeUnless { it.isJsonNull }?.let { store.byId("mallServices", it.asInt) }
        add("mallService", service?.let { serviceDetail(store, it, order["userId"].asInt) } ?: JsonNull.INSTANCE)
        val user = order["serviceUserId"]?.takeUnless { it.isJsonNull }?.let { store.byId("users", it.asInt) }
        add("serviceUser", user?.deepCopy()?.apply { remove("password") } ?: JsonNull.INSTANCE)
    }
}
