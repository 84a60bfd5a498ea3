package com.norrilin.healthy.ui.healthy_reports

/**
 * Each invoke builds a new HealthyReportViewModel; this object never caches or reuses one.
 */
private object HealthyReportViewModelFactory : () -> HealthyReportViewModel {
    override fun invoke(): HealthyReportViewModel = HealthyReportViewModel()
}
