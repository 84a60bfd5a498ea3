/*
 * Backend stand-in: blood pressure and blood sugar, and their calibration.
 */
package com.norrilin.healthy.backend

object BloodRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
