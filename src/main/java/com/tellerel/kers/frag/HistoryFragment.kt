/*
 * Shows the user's history in a list framed by two banner ads and one native ad, in the same flow
 * as the group screen. onCreateView wires the views and fills both banners. Then, only when
 * connected, it requests a native ad and, unless a tun interface exists, fetches history through
 * HistoryResponseCallback along with a progress dialog. Here the native-ad success handler is an
 * inline lambda that inflates, binds and swaps the ad into adFrame, while failures go to
 * AdLoadErrorListener. Companion accessors expose the list data, list view, session and top
 * banner.
 */
package com.tellerel.kers.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import com.tellerel.kers.R
import com.tellerel.kers.helper.AdHelper
import com.tellerel.kers.helper.LocalStore
import com.tellerel.kers.helper.UserSession
import com.tellerel.kers.model.HistoryRequest
import com.tellerel.kers.model.HistoryResponce
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref

class HistoryFragment : BaseFragment() {

    /**
     * Starts empty; this class never adds to it and only exposes it through internal access and
     * getHistoryItems.
     */
    internal val historyItems = ArrayList<HistoryResponce>()
    internal var historyList: ListView? = null


    internal var session: UserSession? = null
    private var preferences: LocalStore? = null

    //Ads Codes-------------------------------------
    internal var topBanner: LinearLayout? = null
    private var bottomBanner:LinearLayout? = null
    private var topAdView: com.google.android.gms.ads.AdView? = null
    private var bottomAdView: com.google.android.gms.ads.AdView? = null
    /**
     * The native ad currently on screen, kept so bindNativeAd can destroy it before a newer one
     * takes its place.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Private here because only the lambda inside loadAds touches it.
     */
    private var adFrame: FrameLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutView = inflater.inflate(R.layout.fragment_history, container, false)

        session = UserSession(requireContext())
        preferences = LocalStore(requireContext())

        // The history ListView is looked up by the id vpnList in fragment_history.
        historyList = layoutView.findViewById(R.id.vpnList)

        //Ads INIT-----------------------
        topAdView = com.google.android.gms.ads.AdView(activity!!)
        bottomAdView = com.google.android.gms.ads.AdView(activity!!)
        topBanner = layoutView.findViewById(R.id.top_banner_container)
        bottomBanner = layoutView.findViewById(R.id.bottom_banner_container)
        adFrame = layoutView.findViewById(R.id.ad_frame)

        //Initial Banner Add and fill before back end API call
        AdHelper.showBanner(requireContext(), topBanner!!, AdHelper.adUnitId)
        AdHelper.showBanner(requireContext(), bottomBanner!!, AdHelper.adUnitId)

        // Without a connection only the toast is shown; the banners above were already requested,
        // but no native ad or history is.
        if (AdHelper.isConnected(requireContext())) {
            if (isAdded && activity != null) {
                loadAds()
            }
            // History is fetched only when AdHelper.hasTunInterface() returns false; otherwise no
            // request is made and no spinner appears.
            if(!AdHelper.hasTunInterface()) {
                loadHistory()
            }
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
        }

        return layoutView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Shows a non-cancellable spinner and enqueues the history request for the session's user id;
     * the call returns at once, and the reply goes to HistoryResponseCallback.
     */
    private fun loadHistory(){

        val progressDialog = KProgressHUD.create(requireContext())
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        // Back presses cannot close the spinner, so it stays until code holding the dialog
        // dismisses it.
        progressDialog.setCancellable(false)
        progressDialog.setWindowColor(resources.getColor(R.color.progressbar))
        progressDialog.setAnimationSpeed(2)
        progressDialog.setDimAmount(0.5f)
        progressDialog.show()

        val api = getApiService()
        val request = HistoryRequest()
        // session is assigned in onCreateView, which must run first or the !! throws.
        request.setuid(session!!.getUserId())

        val call = api.getHistory(request)
        // The dialog is passed to the callback in a Ref.ObjectRef holder that points at this same
        // instance.
        call.enqueue(HistoryResponseCallback(this, Ref.ObjectRef<KProgressHUD>().apply { element = progressDialog }))

    }


    /**
     * Requests one unified native ad in the AdHelper.bannerSlot unit, with video starting muted.
     * The lambda below handles success only while the fragment is still attached, because
     * inflating or touching adFrame after detaching would fail.
     */
    private fun loadAds() {
        // Creates the loader to manage the natif ads
        val builder = AdLoader.Builder(activity, AdHelper.bannerSlot)
            .forUnifiedNativeAd { nativeAd ->
                if (isAdded && activity != null) {
                    // Apply you custom layout
                    val adView = layoutInflater.inflate(
                        R.layout.adview_holder, null
                    ) as UnifiedNativeAdView
                    // The view is fully bound before it is attached, so it never shows empty.
                    bindNativeAd(nativeAd, adView)
                    // Clearing first keeps a single ad view in the frame, even when a later ad
                    // arrives.
                    adFrame!!.removeAllViews()
                    adFrame!!.addView(adView)
                }
            }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        // OPTIONAL: Use AdListener for a call back onAdFailedToLoad
        val adLoader = builder.withAdListener(AdLoadErrorListener(this)).build()
        // Request an ad
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills the inflated ad layout from nativeAd and makes it the current ad, destroying the
     * previous ad first so only one stays alive. Asset views are registered before their content
     * is set, and setNativeAd is called last.
     */
    internal fun bindNativeAd(
        nativeAd: UnifiedNativeAd,
        adView: UnifiedNativeAdView
    ) {
        val currentNativeAd = this.nativeAd
        currentNativeAd?.destroy()
        this.nativeAd = nativeAd
        adView.setMediaView(adView.findViewById<View>(R.id.ad_media) as MediaView)
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // Everything will have a data, but those may be invisible if nothing is returned by the ad
        // response
        (adView.getHeadlineView() as TextView).text = nativeAd.headline

        // Missing text assets become INVISIBLE and keep their space; an ad without a body leaves a
        // blank gap rather than moving the views below it.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.getBodyView() as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // A missing icon uses GONE instead, so its slot collapses and nearby views take the space.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.getPriceView() as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.getStoreView() as TextView).text = nativeAd.store
        }

        // The Double rating is converted to Float for the RatingBar, so a rating of 4.0 shows as
        // 4.0f.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.getStarRatingView() as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.getAdvertiserView() as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        // Called after every asset is registered and filled, so the ad is attached to the complete
        // view.
        adView.setNativeAd(nativeAd)
        // Get the video controller for the ad.
        val vc = nativeAd.videoController

        // Lifecycle callbacks are only set when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }

    /**
     * Static, Java-callable accessors to the internal fields; each takes the fragment explicitly.
     */
    companion object {
        @JvmStatic fun getHistoryItems(fragment: HistoryFragment) = fragment.historyItems
        @JvmStatic fun getHistoryList(fragment: HistoryFragment) = fragment.historyList
        @JvmStatic fun getSession(fragment: HistoryFragment) = fragment.session
        @JvmStatic fun getTopBanner(fragment: HistoryFragment) = fragment.topBanner
    }
}
