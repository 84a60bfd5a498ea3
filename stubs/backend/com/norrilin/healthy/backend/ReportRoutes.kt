/*
 * Backend stand-in: the health reports.
 */
package com.norrilin.healthy.backend

object ReportRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
