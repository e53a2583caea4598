/*
 * Listens to an ad load on the history fragment and, when the ad fails, makes that fragment's top
 * banner layout visible. Every other ad event only passes through to the AdListener defaults, so a
 * successful load leaves the banner as it was.
 */
package com.tellerel.kers.frag;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadErrorListener extends AdListener {
    final HistoryFragment fragment;

    AdLoadErrorListener(HistoryFragment historyFragment) {
        super();
        this.fragment = historyFragment;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    /**
     * Runs for any error code i; the code itself is never read. If the fragment's top banner is
     * null, Intrinsics.throwNpe raises a NullPointerException instead of showing anything.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        LinearLayout topBanner = HistoryFragment.getTopBanner(this.fragment);
        if (topBanner != null) {
            topBanner.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
