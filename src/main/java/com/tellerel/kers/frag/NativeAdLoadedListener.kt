/*
 * Takes each native ad the fragment's loader delivers, inflates the ad layout, has the fragment
 * bind the ad into it, and makes it the only child of the fragment's ad container.
 */
package com.tellerel.kers.frag

import com.tellerel.kers.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class NativeAdLoadedListener(private val fragment: RechargeFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        // Ignore ads that arrive once the fragment is no longer attached
        if (!fragment.isAdded || fragment.activity == null) return
        val adView = fragment.layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        fragment.populateNativeAd(ad, adView)
        // Clearing first means that when several loads complete, only the latest ad view stays in
        // the container.
        fragment.adContainer!!.removeAllViews()
        fragment.adContainer!!.addView(adView)
    }
}
