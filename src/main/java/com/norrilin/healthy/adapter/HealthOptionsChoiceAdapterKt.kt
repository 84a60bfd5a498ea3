package com.norrilin.healthy.adapter

/**
 * 健康档案 选项适配器（kt）
 */
