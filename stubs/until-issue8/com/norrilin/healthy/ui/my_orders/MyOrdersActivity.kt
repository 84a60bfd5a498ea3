/*
 * Temporary, for the build only: the app's own MyOrdersActivity (ui/my_orders) comes into the build with
 * issue 8 (Mall and orders). Until then the user centre, which opens it, compiles
 * against this empty screen of the same name. Delete this folder when issue 8 is merged.
 */
package com.norrilin.healthy.ui.my_orders

import androidx.appcompat.app.AppCompatActivity

class MyOrdersActivity : AppCompatActivity()
