/*
 * Temporary, for the build only: the app's own MyFamilyActivity (ui/my_family) comes into the build with
 * issue 7 (My family, my guardians, my QR code). Until then the user centre, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 7 is merged.
 */
package com.norrilin.healthy.ui.my_family

import androidx.appcompat.app.AppCompatActivity

class MyFamilyActivity : AppCompatActivity()
