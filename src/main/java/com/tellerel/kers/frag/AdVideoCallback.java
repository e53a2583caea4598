package com.tellerel.kers.frag;

public final class AdVideoCallback extends com.google.android.gms.ads.j.a {
    AdVideoCallback() {
    }

    @Override
    public void a() {
        super.a();
    }
}
