/*
 * Backend stand-in: my family, my guardians, my QR code.
 */
package com.norrilin.healthy.backend

object FamilyRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
