package com.tellerel.kers.frag;

public final class GroupVideoCallback extends com.google.android.gms.ads.j.a {
    GroupVideoCallback() {
    }

    @Override
    public void a() {
        super.a();
    }
}
