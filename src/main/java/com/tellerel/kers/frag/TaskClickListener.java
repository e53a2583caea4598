/*
 * Click handler for the crackers task button that either reports the day's tasks as done or, when
 * AdHelper allows, may load an interstitial ad and opens CrackersAct. It reads three counters from
 * text views the crackers fragment filled from the server response, and the ApNext string that
 * response stored on AdHelper.
 */
package com.tellerel.kers.frag;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellerel.kers.activity.CrackersAct;
import com.tellerel.kers.helper.AdHelper;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class TaskClickListener implements View.OnClickListener {
    final CrackersFrag frag;

    TaskClickListener(CrackersFrag crackersFrag) {
        this.frag = crackersFrag;
    }

    @Override
    public final void onClick(View view) {
        TextView vrView = CrackersFrag.getVrView(this.frag);
        if (vrView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Completion needs all three views to read "0"; for example vr "0", cr "2", ir "0" skips
        // the toast and goes on to the ad step.
        if (StringsKt.equals(vrView.getText().toString(), "0", true)) {
            TextView crView = CrackersFrag.getCrView(this.frag);
            if (crView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (StringsKt.equals(crView.getText().toString(), "0", true)) {
                TextView irView = CrackersFrag.getIrView(this.frag);
                if (irView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (StringsKt.equals(irView.getText().toString(), "0", true)) {
                    Toasty.info(this.frag.requireContext(), "Your task is complete for today", Toast.LENGTH_SHORT, true).show();
                    return;
                }
            }
        }
        // When hasTunInterface returns true the click does nothing at all, with no toast or screen
        // change.
        if (!AdHelper.INSTANCE.hasTunInterface()) {
            boolean shouldLoadAd = true;
            // The ad is skipped when ApNext contains an uppercase I, matched with case, or no
            // interstitial slot is set; CrackersAct opens either way.
            if (StringsKt.contains(AdHelper.INSTANCE.getApNext(), "I", false) || AdHelper.INSTANCE.getInterstitialSlot() == null) {
                shouldLoadAd = false;
            }
            if (shouldLoadAd) {
                Context context = this.frag.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                String interstitialSlot = AdHelper.INSTANCE.getInterstitialSlot();
                if (interstitialSlot != null) {
                    AdHelper.INSTANCE.loadInterstitial(context, interstitialSlot);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            FragmentActivity activity = this.frag.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intent intent = new Intent(activity, CrackersAct.class);
            this.frag.startActivity(intent);
        }
    }
}
