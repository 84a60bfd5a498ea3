/*
 * Fetches version-update data by calling versionUpdate on the IApi object that Api.get returns,
 * with no caching or change to the result.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IApi
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.VersionUpdate

class AppInitRepository {
    suspend fun versionUpdate(): ResponseResult<VersionUpdate> = Api.get(IApi::class.java).versionUpdate()
}
