/*
 * Backend stand-in: the login screens: SMS codes, logins, the user, binding a mobile number, recovering a password.
 */
package com.norrilin.healthy.backend

object LoginRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
    }
}
