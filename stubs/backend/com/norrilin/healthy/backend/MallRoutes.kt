/*
 * Backend stand-in: the mall, addresses and orders.
 */
package com.norrilin.healthy.backend

object MallRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
