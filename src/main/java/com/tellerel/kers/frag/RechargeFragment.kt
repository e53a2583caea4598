/*
 * Drives a recharge screen: it builds the view, sets fonts and fills both banner slots, and then
 * checks for a connection. With a connection it loads a native ad and, unless hasTunInterface
 * returns true, fetches a task from the API. Each request puts up a spinner that cannot be
 * cancelled and enqueues the call with a callback object that receives this fragment. The helper
 * classes get the fragment itself, and its public fields, such as amount, message and adContainer,
 * are the state they read and write. Native ads reach populateNativeAd through
 * NativeAdLoadedListener, which keeps one live ad at a time.
 */
package com.tellerel.kers.frag

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import com.tellerel.kers.R
import com.tellerel.kers.helper.AdHelper
import com.tellerel.kers.helper.LocalStore
import com.tellerel.kers.helper.UserSession
import com.tellerel.kers.model.RechargeRequest
import com.tellerel.kers.model.TaskRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD
import java.util.HashMap
import kotlin.jvm.internal.Ref

class RechargeFragment : BaseFragment() {
    private var rechargeButton: Button? = null
    var amountInput: EditText? = null
    var titleView: TextView? = null
    var userSession: UserSession? = null
    /**
     * Sent as enamt by requestRecharge. Nothing in this class assigns it, so it has to be set
     * before that call or the request carries null.
     */
    var amount: String? = null
    /**
     * Title text for showMessageDialog. It is written through the companion setMessage and read
     * only when the dialog is built.
     */
    var message: String? = null
    private var progressDialog: ProgressDialog? = null
    private var prefs: LocalStore? = null
    var adContainer: FrameLayout? = null
    var topBanner: LinearLayout? = null
    private var bottomBanner: LinearLayout? = null
    private var adViewTop: com.google.android.gms.ads.AdView? = null
    private var adViewBottom: com.google.android.gms.ads.AdView? = null
    var headerView: TextView? = null
    private var footerView: TextView? = null
    /**
     * The ad currently bound on screen, kept so that populateNativeAd can destroy it when a newer
     * ad replaces it.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * refresh empties this map only when it is non-null; this class never assigns it.
     */
    private var cache: HashMap<*, *>? = null
    /**
     * Builds a RechargeRequest from the session's user id and amount and enqueues it
     * asynchronously. The spinner is handed to RechargeResponseCallback wrapped in a
     * Ref.ObjectRef, together with this fragment.
     */
    fun requestRecharge() {
        val dialog = KProgressHUD.create(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setWindowColor(resources.getColor(R.color.wallet))
            .setDimAmount(0.5f)
            .show()
        val apiService = getApiService()
        val request = RechargeRequest()
        // userSession is created in onCreateView, so this throws if it is called before the view
        // exists.
        request.uId = userSession!!.getUserId()
        request.enamt = amount
        apiService.recharge(request)
            .enqueue(RechargeResponseCallback(this, Ref.ObjectRef<KProgressHUD>().apply { element = dialog }))
    }

    /**
     * Same pattern as requestRecharge but with only the user id, and the spinner goes to
     * TaskCallback directly instead of wrapped.
     */
    fun requestTask() {
        val dialog = KProgressHUD.create(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setWindowColor(resources.getColor(R.color.wallet))
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        val apiService = getApiService()
        val request = TaskRequest()
        request.uid = userSession!!.getUserId()
        apiService.fetchTask(request)
            .enqueue(TaskCallback(this, dialog))
    }

    /**
     * Builds a loader for AdHelper.bannerSlot that asks only for native ads, with video starting
     * muted. Loaded ads go to NativeAdLoadedListener and load events go to AdLoadListener. Each
     * call sends one new request.
     */
    private fun loadAds() {
        val builder = AdLoader.Builder(
            activity,
            AdHelper.bannerSlot
        )
        builder.forUnifiedNativeAd(NativeAdLoadedListener(this))
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)
        builder.withAdListener(AdLoadListener(this)).build()
            .loadAd(
                AdRequest.Builder()
                    .build()
            )
    }

    /**
     * Clears the amount field first, then shows a dialog titled with message. setCancelable(false)
     * stops back presses and outside touches from closing it, so the OK button with
     * MessageDismissListener is its only attached handler.
     */
    fun showMessageDialog() {
        amountInput!!.setText("")
        val view = layoutInflater.inflate(R.layout.alert_messsage, null)
        val okButton = view.findViewById<View>(R.id.ok) as Button
        val tvTitle = view.findViewById<View>(R.id.th) as TextView
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        tvTitle.text = message
        okButton.setOnClickListener(MessageDismissListener(this, dialog))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache map once the view is torn down.
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recharge, container, false)
        // These must be created before requestTask below runs, because it dereferences userSession
        // with !!.
        userSession = UserSession(requireContext())
        prefs = LocalStore(requireContext())
        progressDialog = ProgressDialog(activity)
        amountInput = view.findViewById(R.id.user_amount)
        titleView = view.findViewById(R.id.payment_title)
        rechargeButton = view.findViewById(R.id.recharge_button)
        headerView = view.findViewById(R.id.top_message)
        footerView = view.findViewById(R.id.bottom_message)
        adContainer = view.findViewById(R.id.ad_frame)
        AdHelper.applyFont(headerView!!, requireContext())
        AdHelper.applyFont(footerView!!, requireContext())
        AdHelper.applyFont(titleView!!, requireContext())
        AdHelper.applyFont(amountInput!!, requireContext())
        AdHelper.applyFont(rechargeButton!!, requireContext())
        adViewTop = com.google.android.gms.ads.AdView(activity!!)
        adViewBottom = com.google.android.gms.ads.AdView(activity!!)
        topBanner = view.findViewById(R.id.top_banner)
        bottomBanner = view.findViewById(R.id.bottom_banner)
        // Both banner slots use the same unit id, AdHelper.adUnitId.
        AdHelper.showBanner(requireContext(), topBanner!!, AdHelper.adUnitId)
        AdHelper.showBanner(requireContext(), bottomBanner!!, AdHelper.adUnitId)
        // Without a connection nothing is requested and only a toast is shown. The click listener
        // is still attached either way.
        if (AdHelper.isConnected(requireContext())) {
            if (isAdded && activity != null) {
                loadAds()
            }
            // Ads still load when this check is true, and only the task fetch is skipped.
            if (!AdHelper.hasTunInterface()) {
                requestTask()
            }
        } else {
            Toast.makeText(activity, "No internet Connection", Toast.LENGTH_SHORT).show()
        }
        rechargeButton!!.setOnClickListener(RechargeClickListener(this))
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun refresh() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    /**
     * Registers every asset view on the ad view first, then writes the headline unconditionally
     * and toggles each optional asset by whether its value is null. setNativeAd comes last, after
     * all assets are in place.
     */
    fun populateNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Release the previously shown ad before replacing it
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        adView.mediaView = adView.findViewById(R.id.media_view)
        adView.headlineView = adView.findViewById(R.id.headline_view)
        adView.bodyView = adView.findViewById(R.id.body_view)
        adView.callToActionView = adView.findViewById(R.id.callto_action_view)
        adView.iconView = adView.findViewById(R.id.icon_view)
        adView.priceView = adView.findViewById(R.id.price_view)
        adView.starRatingView = adView.findViewById(R.id.rating_view)
        adView.storeView = adView.findViewById(R.id.store_view)
        adView.advertiserView = adView.findViewById(R.id.advertiser_view)
        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // The icon uses GONE so that an absent icon gives up its space, while the other missing
        // assets use INVISIBLE and keep theirs.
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
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!
                .toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.videoController
        // Video lifecycle callbacks are attached only when the ad actually carries video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(AdVideoCallback())
        }
    }

    companion object {
        @JvmStatic fun setMessage(fragment: RechargeFragment, message: String?) {
            fragment.message = message
        }
    }
}
