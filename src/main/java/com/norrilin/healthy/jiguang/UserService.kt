/*
 * Subclasses JPush's JCommonService unchanged, so all behaviour is inherited from the SDK.
 */
package com.norrilin.healthy.jiguang

import cn.jpush.android.service.JCommonService

class UserService : JCommonService()
