/*
 * Video lifecycle callback whose only override, onVideoEnd, defers entirely to the library
 * default.
 */
package com.tellerel.kers.frag;

public final class GroupVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    GroupVideoCallback() {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
