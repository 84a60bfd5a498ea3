/*
 * Backend stand-in: home, the family drawer and the user centre.
 */
package com.norrilin.healthy.backend

object HomeRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
