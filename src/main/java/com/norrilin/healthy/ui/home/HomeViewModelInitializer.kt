/*
 * Acts as a factory function returning a fresh HomeViewModel per call.
 */
package com.norrilin.healthy.ui.home

object HomeViewModelInitializer : () -> HomeViewModel {
    override fun invoke(): HomeViewModel = HomeViewModel()
}
