/*
 * Backend stand-in: the health file and the avatar upload.
 */
package com.norrilin.healthy.backend

object HealthFileRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
