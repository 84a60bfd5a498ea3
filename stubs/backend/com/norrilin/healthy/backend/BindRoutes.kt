/*
 * Backend stand-in: binding a watch and becoming a guardian.
 */
package com.norrilin.healthy.backend

object BindRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
