/*
 * Receives a loaded native ad for a GroupFragment, inflates the ad holder layout, has the fragment
 * bind the ad into it and swaps it into the fragment's ad frame.
 */
package com.tellerel.kers.frag

import com.tellerel.kers.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class GroupAdLoadedListener(private val fragment: GroupFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) { // Show the ad.
        // The ad can arrive after the fragment has left its activity, and then inflating or
        // touching adFrame would fail, so the ad is dropped.
        if (!fragment.isAdded || fragment.activity == null) {
            return
        }
        // Apply you custom layout
        val adView =
            fragment.layoutInflater.inflate(
                R.layout.adview_holder,
                null
            ) as UnifiedNativeAdView
        fragment.bindNativeAd(nativeAd, adView)
        fragment.adFrame!!.removeAllViews()
        fragment.adFrame!!
            .addView(adView)
    }
}
