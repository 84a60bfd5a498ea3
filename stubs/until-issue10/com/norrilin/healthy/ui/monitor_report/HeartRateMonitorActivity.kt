/*
 * Temporary, for the build only: the app's own HeartRateMonitorActivity (ui/monitor_report) comes into the build with
 * issue 10 (Monitors). Until then the home screen, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 10 is merged.
 */
package com.norrilin.healthy.ui.monitor_report

import androidx.appcompat.app.AppCompatActivity

class HeartRateMonitorActivity : AppCompatActivity()
