/*
 * Holds constant string tags, one per kind of message named in its doc comment: a chosen address,
 * watch unbinding, WeChat login codes and payment results, a missing phone binding, push arrival,
 * a health chart switching to its one-day view, a new report picked in a report section, and a
 * home-page refresh.
 */
package com.norrilin.healthy.eventbus

/**
 * Tags match only by their exact strings. DISASSOCIATE_SUCCESS and UNBIND_WATCH_SUCCESS share a
 * description but hold different strings. The string of MOBILE_NUMBER_NOT_BIND is not spelled like
 * its name. So senders and receivers should both use these constants rather than retyped literals.
 */
object MsgEvent {
    /**
     * 更新用户选择的地址信息
     */
    const val UPDATE_SELECTED_ADDRESS = "update_selected_address"

    /**
     * 解绑手表成功
     */
    const val DISASSOCIATE_SUCCESS = "disassociate_success"

    /**
     * 微信授权登录的code
     */
    const val WECHAT_AUTH_LOGIN_CODE = "wechat_auth_login_code"

    /**
     * 微信支付失败
     */
    const val WECHAT_PAY_FAIL = "wechat_pay_fail"

    /**
     * 微信支付成功
     */
    const val WECHAT_PAY_SUCCESS = "wechat_pay_success"

    /**
     * 未绑定手机号
     */
    const val MOBILE_NUMBER_NOT_BIND = "mobile_number_not_bing"

    /**
     * 推送消息到达
     */
    const val NOTIFICATION_RECEIVED = "notification_received"

    /**
     * 体温绘图进入 1 天模式
     */
    const val BODY_TEMPERATURE_SWITCH_TO_DAY = "body_temperature_switch_to_day"

    /**
     * 血氧绘图进入 1 天模式
     */
    const val BLOOD_OXYGEN_SWITCH_TO_DAY = "blood_oxygen_switch_to_day"

    /**
     * 心率绘图进入 1 天模式
     */
    const val HEART_RATE_SWITCH_TO_DAY = "heart_rate_switch_to_day"

    /**
     * 血压绘图进入 1 天模式
     */
    const val BLOOD_PRESSURE_SWITCH_TO_DAY = "blood_pressure_switch_to_day"

    /**
     * 最新健康检测报告处选择了新的报告
     */
    const val LATEST_HEALTHY_REPORT_SELECT_NEW_REPORT = "latest_healthy_report_select_new_report"

    /**
     * 心血管风险选择了新的报告
     */
    const val CARDIOVASCULAR_RISK_SELECT_NEW_REPORT = "cardiovascular_risk_select_new_report"

    /**
     * 心功能选择了新的报告
     */
    const val CARDIAC_FUNCTION_SELECT_NEW_REPORT = "cardiac_function_select_new_report"

    /**
     * 肾功能选择了新的报告
     */
    const val KIDNEY_FUNCTION_SELECT_NEW_REPORT = "kidney_function_select_new_report"

    /**
     * 肝功能选择了新的报告
     */
    const val LIVER_FUNCTION_SELECT_NEW_REPORT = "liver_function_select_new_report"

    /**
     * 脾功能选择了新的报告
     */
    const val SPLEEN_FUNCTION_SELECT_NEW_REPORT = "spleen_function_select_new_report"

    /**
     * 心理压抑选择了新的报告
     */
    const val PSYCHOLOGICAL_PRESSURE_SELECT_NEW_REPORT = "psychological_pressure_select_new_report"

    /**
     * 失眠风险选择了新的报告
     */
    const val INSOMNIA_RISK_SELECT_NEW_REPORT = "insomnia_risk_select_new_report"

    /**
     * 睡眠绘图进入 1 天模式
     */
    const val SLEEPING_SWITCH_TO_DAY = "sleeping_switch_to_day"

    /**
     * 运动步数绘图进入 1 天模式
     */
    const val SPORTS_PEDOMETER_SWITCH_TO_DAY = "sports_pedometer_switch_to_day"

    /**
     * 刷新首页所有数据
     */
    const val REFRESH_HOME_DATA = "refresh_home_data"

    /**
     * 解绑手表成功
     */
    const val UNBIND_WATCH_SUCCESS = "unbind_watch_success"
}
