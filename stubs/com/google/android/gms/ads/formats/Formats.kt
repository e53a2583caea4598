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

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

abstract class UnifiedNativeAd {
    abstract fun a()
    abstract fun b(): String?
    abstract fun c(): String?
    abstract fun d(): String?
    abstract fun e(): String?
    abstract fun f(): Image
    abstract fun h(): String?
    abstract fun i(): Double?
    abstract fun j(): String?
    abstract fun k(): VideoController

    abstract class Image {
        abstract fun a(): Drawable
    }

    fun interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}
