/*
 * Builds a new HealthyFileViewModel on every call, serving as a no-argument factory.
 */
package com.norrilin.healthy.ui.healthy_file

/**
 *
 * 描述：初始化HealthyFileViewModel
 *
 */
object HealthyFileViewModelInitializer: () -> HealthyFileViewModel {
    override fun invoke(): HealthyFileViewModel {
        return HealthyFileViewModel()
    }
}
