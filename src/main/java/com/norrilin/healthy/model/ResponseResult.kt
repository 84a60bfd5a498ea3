/*
 * Wraps a payload of any type, which Gson fills from the "data" key and leaves null when that key
 * is absent.
 */
package com.norrilin.healthy.model

import com.google.gson.annotations.SerializedName

data class ResponseResult<T>(@SerializedName("data")val data: T? = null)
    : BaseResult()
