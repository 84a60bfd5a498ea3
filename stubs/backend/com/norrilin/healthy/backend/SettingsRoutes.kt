/*
 * Backend stand-in: settings and the account, feedback, notifications.
 */
package com.norrilin.healthy.backend

object SettingsRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
