/*
 * Temporary, for the build only: the app's own FeedbackActivity (ui/feedback) comes into the build with
 * issue 9 (Settings, feedback, notifications). Until then the user centre, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 9 is merged.
 */
package com.norrilin.healthy.ui.feedback

import androidx.appcompat.app.AppCompatActivity

class FeedbackActivity : AppCompatActivity()
