// Stand-in for the Google Mobile Ads SDK's native ad formats (an ad service, not served): the members
// that the app calls. No native ad is ever delivered; the views are plain views for its layouts.
package com.google.android.gms.ads.formats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

/**
 * A plain frame here, while the real MediaView shows the ad's image or video.
 */
class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

abstract class UnifiedNativeAd {
    abstract fun destroy()
    abstract val advertiser: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val headline: String?
    abstract val icon: Image
    abstract val price: String?
    abstract val starRating: Double?
    abstract val store: String?
    abstract val videoController: VideoController

    abstract class Image {
        abstract val drawable: Drawable
    }

    fun interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}
