/*
 * Temporary, for the build only: the app's own HealthyFileActivity (ui/healthy_file) comes into the
 * build with issue 5. Until then the report headers, which open it, compile against this empty
 * screen of the same name. Delete this folder when issue 5 is merged.
 */
package com.norrilin.healthy.ui.healthy_file

import androidx.appcompat.app.AppCompatActivity

class HealthyFileActivity : AppCompatActivity()
