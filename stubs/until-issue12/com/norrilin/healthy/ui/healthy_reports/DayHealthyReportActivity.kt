/*
 * Temporary, for the build only: the app's own DayHealthyReportActivity (ui/healthy_reports) comes into the build with
 * issue 12 (Health reports). Until then the home screen, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 12 is merged.
 */
package com.norrilin.healthy.ui.healthy_reports

import androidx.appcompat.app.AppCompatActivity

class DayHealthyReportActivity : AppCompatActivity()
