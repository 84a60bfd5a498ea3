/*
 * Declares an empty ViewModel for the user center with no state.
 */
package com.norrilin.healthy.ui.user_center

import androidx.lifecycle.ViewModel

class UserCenterViewModel : ViewModel() {

}
