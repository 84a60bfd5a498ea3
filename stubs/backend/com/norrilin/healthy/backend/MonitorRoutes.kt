/*
 * Backend stand-in: the monitors (heart rate, blood oxygen, temperature, sleep, steps).
 */
package com.norrilin.healthy.backend

object MonitorRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
