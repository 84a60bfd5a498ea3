/*
 * Declares an empty view model with no state or methods.
 */
package com.norrilin.healthy.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

}
