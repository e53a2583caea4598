package com.tellerel.kers.frag;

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
    public void G() {
        super.G();
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        LinearLayout topBanner = HistoryFragment.getTopBanner(this.fragment);
        if (topBanner != null) {
            topBanner.setVisibility(0);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
