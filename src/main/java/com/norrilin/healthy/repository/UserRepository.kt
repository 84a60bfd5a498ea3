package com.norrilin.healthy.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IUserApi
import com.norrilin.healthy.ui.my_family.MyFamilyPagingSource
import com.norrilin.healthy.ui.my_guardian.MyGuardianPagingSource

import okhttp3.MultipartBody

/**
 * Every method gets its service through Api.get on each call and passes its arguments through
 * unchanged. No errors are caught here. Each of the two list methods builds a new Pager per call,
 * whose factory makes a fresh source on every refresh. Pages are numbered, so the first load asks
 * for one page's size too.
 */
class UserRepository {

    //用户登录
    suspend fun login(map: Map<String,Any>) = Api.get(IUserApi::class.java).login(map)

    //一键登录
    suspend fun oneClickLogin(map: Map<String,Any>) = Api.get(IUserApi::class.java).oneClickLogin(map)

    //微信授权登录
    suspend fun wechatLogin(map: Map<String,Any>) = Api.get(IUserApi::class.java).wechatLogin(map)

    //生成二维码
    suspend fun generateQRCode()= Api.get(IUserApi::class.java).generateQRCode()

    //手机号绑定
    suspend fun bindPhone(map: Map<String,Any>) = Api.get(IUserApi::class.java).bindPhone(map)

    //获取个人信息
    suspend fun getUserInfo(id:Int)=Api.get(IUserApi::class.java).getUserInfo(id)

    //修改/设置密码
    suspend fun changePassword(map: Map<String,Any>) = Api.get(IUserApi::class.java).changePassword(map)

    //忘记密码
    suspend fun forgetPassword(map: Map<String, Any>) = Api.get(IUserApi::class.java).forgetPassword(map)

    //修改手机号
    suspend fun changePhone(map: Map<String,Any>) = Api.get(IUserApi::class.java).changePhone(map)

    //退出登录
    suspend fun logout(map: Map<String,Any>)=Api.get(IUserApi::class.java).logout(map)

    //注销账号
    suspend fun cancelAccount() = Api.get(IUserApi::class.java).cancelAccount()

    //上传头像
    suspend fun uploadAvatar(resources: MultipartBody.Part) = Api.get(IUserApi::class.java).uploadAvatar(resources)

    //更新头像
    suspend fun updateAvatar(map: Map<String, Any>) = Api.get(IUserApi::class.java).updateAvatar(map)

    //我的家人列表
    fun getMyFamilies() = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10),
        pagingSourceFactory = { MyFamilyPagingSource() }
    ).flow

    //我的监护人列表
    fun getMyGuardians() = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10),
        pagingSourceFactory = { MyGuardianPagingSource() }
    ).flow

    //添加关联
    suspend fun addAssociate(map: Map<String, Any>) = Api.get(IUserApi::class.java).addAssociate(map)

    //删除关联
    suspend fun deleteAssociate(map: Map<String, Any>) = Api.get(IUserApi::class.java).deleteAssociate(map)

}
