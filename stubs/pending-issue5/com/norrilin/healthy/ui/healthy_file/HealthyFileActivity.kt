/*
 * Build-only placeholder, NOT the app's screen: the monitors' headers (issue 10) start
 * HealthyFileActivity, whose real file (src/main/java/.../ui/healthy_file/HealthyFileActivity.kt)
 * stays out of the build until issue 5 brings it in. The tests only check the intent that names
 * it. Delete this folder (stubs/pending-issue5) when issue 5 is merged.
 */
package com.norrilin.healthy.ui.healthy_file

import androidx.appcompat.app.AppCompatActivity

class HealthyFileActivity : AppCompatActivity()
