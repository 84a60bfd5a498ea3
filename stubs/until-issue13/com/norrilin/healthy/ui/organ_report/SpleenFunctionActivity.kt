/*
 * Temporary, for the build only: the app's own SpleenFunctionActivity (ui/organ_report) comes into the build with
 * issue 13 (Organ and risk reports). Until then the home screen, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 13 is merged.
 */
package com.norrilin.healthy.ui.organ_report

import androidx.appcompat.app.AppCompatActivity

class SpleenFunctionActivity : AppCompatActivity()
