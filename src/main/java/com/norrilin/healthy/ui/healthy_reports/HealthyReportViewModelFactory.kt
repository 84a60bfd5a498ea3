/*
 * Builds a new HealthyReportViewModel on every invocation.
 */
package com.norrilin.healthy.ui.healthy_reports

internal object HealthyReportViewModelFactory : () -> HealthyReportViewModel {
    override fun invoke(): HealthyReportViewModel {
        return HealthyReportViewModel()
    }
}
