package com.norrilin.healthy.adapter

/**
 * 亲情账号 适配器（kt）
 */
