// Stand-in for the Google Mobile Ads SDK (an ad service, not served): the members that the app calls.
// No ad is ever served: an ad loader or interstitial with a listener reports no fill; ad views are plain views.
package com.google.android.gms.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Each loadAd here either does nothing or, once a listener is set, calls its onAdFailedToLoad with
 * 3 at once, inside the call, unlike the SDK, which requests an ad and reports the result later.
 */
const val ERROR_CODE_NO_FILL = 3

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun addTestDevice(testDeviceId: String) = this
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdLeftApplication() {}
    open fun onAdOpened() {}
    open fun onAdLoaded() {}
    open fun onAdImpression() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    private var listener: AdListener? = null
    fun setAdUnitId(adUnitId: String) {}
    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(ERROR_CODE_NO_FILL)
    }
    fun isLoaded() = false
    fun show() {}
}

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(ERROR_CODE_NO_FILL)
    }

    class Builder(context: Context?, adUnitId: String?) {
        private var listener: AdListener? = null
        fun forUnifiedNativeAd(listener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) = this
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class VideoController {
    fun hasVideoContent() = false
    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks) {}

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}
