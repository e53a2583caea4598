package com.tellerel.kers.frag;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Shows the recharge screen's top banner when its native ad fails to load. */
final class AdLoadListener extends AdListener {
    final RechargeFragment fragment;

    AdLoadListener(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only a failed load shows the banner; a loaded ad leaves it as it was.
        fragment.getTopBanner().setVisibility(View.VISIBLE);
    }
}
