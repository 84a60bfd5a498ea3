// Placeholder, not a library stand-in: ChooseRoleFragment (issue 6) starts CreateHealthyFileActivity,
// which the health-file issue (5) brings into the build. Until then this empty screen of that name
// lets the bind flow compile; delete this folder when issue 5 is merged (the build then stops on
// the class being declared twice).
package com.norrilin.healthy.ui.healthy_file

import androidx.appcompat.app.AppCompatActivity

class CreateHealthyFileActivity : AppCompatActivity()
