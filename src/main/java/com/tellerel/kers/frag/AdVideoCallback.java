/*
 * Video lifecycle callback whose only override, onVideoEnd, defers entirely to the library
 * default.
 */
package com.tellerel.kers.frag;

public final class AdVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    AdVideoCallback() {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
