package com.tellerel.kers.frag;

import android.view.View;
import android.widget.Toast;

/** Sends the typed amount as a recharge request; an empty amount is not sent. */
final class RechargeClickListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeClickListener(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    @Override
    public void onClick(View view) {
        String amount = fragment.getAmountInput().getText().toString().trim();
        if (amount.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Please enter an amount", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.setAmount(amount);
        fragment.requestRecharge();
    }
}
