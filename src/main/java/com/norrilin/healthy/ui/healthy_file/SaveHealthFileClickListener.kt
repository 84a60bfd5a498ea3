/*
 * Implements the success dialog's OK callback; clicking OK does nothing here.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.widget.dialog.SuccessDialog

class SaveHealthFileClickListener : SuccessDialog.OnClickListener {
    override fun onOkClick() {

    }
}
