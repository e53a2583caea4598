package com.tellerel.kers.frag

import com.tellerel.kers.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.android.synthetic.main.fragment_group.*

internal class GroupAdLoadedListener(private val fragment: GroupFragment) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) { // Show the ad.
        if (!fragment.C() || fragment.activity == null) {
            return
        }
        // Apply you custom layout
        val adView =
            fragment.layoutInflater.inflate(
                R.layout.adview_holder,
                null
            ) as UnifiedNativeAdView
        fragment.bindNativeAd(nativeAd, adView)
        fragment.ad_frame.removeAllViews()
        fragment.ad_frame
            .addView(adView)
    }
}
