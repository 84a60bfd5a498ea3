package com.norrilin.healthy.adapter

/**
 * 商品适配器（kt）
 */
