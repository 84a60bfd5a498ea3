/*
 * Factory lambda; each call builds a fresh HealthyFileViewModel.
 */
package com.norrilin.healthy.ui.healthy_file

val CreateHealthyFileViewModel: () -> HealthyFileViewModel = { HealthyFileViewModel() }
