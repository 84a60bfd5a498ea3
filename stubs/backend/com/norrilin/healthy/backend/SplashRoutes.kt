/*
 * Backend stand-in: the splash screen's launch advertisement.
 */
package com.norrilin.healthy.backend

import com.norrilin.healthy.backend.Backend.Companion.ok

object SplashRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The newest advertisement that is switched on, or none.
        get("api/v1/advertisement") {
            ok(store.all("advertisements").lastOrNull { it["enabled"]?.asBoolean != false })
        }
    }
}
