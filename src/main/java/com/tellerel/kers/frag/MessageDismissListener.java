/*
 * Dismisses the AlertDialog passed at construction whenever the view it listens on is clicked.
 */
package com.tellerel.kers.frag;

import android.app.AlertDialog;
import android.view.View;

final class MessageDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    MessageDismissListener(RechargeFragment rechargeFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
