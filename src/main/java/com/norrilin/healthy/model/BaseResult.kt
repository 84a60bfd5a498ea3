package com.norrilin.healthy.model

/**
 * The envelope every backend reply shares: code 200 is success, message tells why not.
 */
open class BaseResult(var code: Int = 0, var message: String? = null)
