/*
 * Keeps ad and network state in one shared singleton and provides helpers for ads, fonts and
 * connectivity. A banner is built and attached to the caller's layout only when a slot is given
 * and some network reports connected. An interstitial is created and requested, and its listener
 * shows it once loading finishes. loadInterstitial must therefore run before
 * showInterstitialIfLoaded reads the shared mInterstitialAd. Other helpers set a bundled font on
 * text widgets and check for an up interface named tun0.
 */
package com.tellerel.kers.helper

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import java.net.NetworkInterface
import java.util.Collections

object AdHelper {

    /**
     * Replaced by every qualifying showBanner call; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    /**
     * Assigned only in loadInterstitial, so showInterstitialIfLoaded throws if it runs before any
     * load.
     */
    lateinit var mInterstitialAd: InterstitialAd
    var adUnitId: String? = null
    var baseUrl: String? = null
    var keyOne = "trycvjhdsvjhfv"
        private set
    var keyTwo = "uijhbnhghnfgh"
        private set
    var keyThree = "rexcgvdfhgsdg"
        private set
    var keyFour = "edfugyxcuyhgdfsuy"
        private set
    lateinit var apNext: String
    var runTag = "RunA"
        private set
    var adKey: String = "null"
    var adTag: String = "null"
    var bannerSlot: String? = null
    var interstitialSlot: String? = null
    var footerSlot: String? = null
    var headerSlot: String? = null
    var popupSlot: String? = null
    var extraSlot: String? = null


    //Function to set banner ad
    fun showBanner(context: Context, layout: LinearLayout, slot: String?) {
        //check if ad = on and is connected to internet
        if (slot!=null && isConnected(context)) {

            adView = AdView(context)
            adView.adSize = AdSize.BANNER
            // The unit id comes from the shared adUnitId field, not from the slot argument, so
            // callers must set that field first.
            adView.adUnitId = AdHelper.adUnitId

            //Request ad
            val adRequest = AdRequest.Builder()
                    .addTestDevice("419F51586C0D1E6BE1B9BC3DFED9406E")
                    .build()

            //Check if adSize and adUnit both return null then do not load the ad
            if (!(adView.adSize == null && adView.adUnitId == null)) {
                adView.loadAd(adRequest)
            }
            // The view is added to the layout whether or not loadAd ran.
            layout.addView(adView)

        }

    }

    //Function to load interstitial ad
    fun loadInterstitial(context: Context, interstitialId: String) {

        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.setAdUnitId(interstitialId)

        val adRequest = AdRequest.Builder()
                .addTestDevice("FB6A6811F1BDA4E4F396A26B155677C0")
                .build()
        mInterstitialAd.loadAd(adRequest)
        // When the request finishes, ShowWhenLoadedListener calls showInterstitialIfLoaded, so the
        // ad is shown as soon as it is ready.
        mInterstitialAd.setAdListener(ShowWhenLoadedListener())


    }

    //******************************************************************************/
    //*****************COSTUM TYPEFACE********************/
    fun applyFont(button: Button, context: Context) {
        // Each call loads the font from assets again; the file must exist there or createFromAsset
        // fails.
        button.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.otf")
    }

    fun applyFont(editText: EditText, context: Context) {
        editText.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.otf")
    }

    fun applyFont(textView: TextView, context: Context) {
        textView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.otf")
    }

    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.allNetworkInfo
        if (info != null) {
            // Returns at the first network whose state is CONNECTED. For example, a disconnected
            // entry at index 0 and a connected one at index 1 log 0 and 1, then return true. A
            // null array or no connected entry gives false.
            for (i in info.indices) {
                Log.w("INTERNET:", i.toString() + "")
                val networkInfo = info[i]
                if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                    Log.w("INTERNET:", "connected!")
                    return true
                }
            }
        }

        return false
    }

    //Returns true if an interface named "tun0" is up
    fun hasTunInterface(): Boolean {
        val interfaces = ArrayList<String>()

        // Any exception while listing interfaces is swallowed. The names gathered so far, possibly
        // none, decide the result.
        try {

            val intfs = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in intfs) {
                if (intf.isUp) {
                    interfaces.add(intf.name)
                }
            }
        } catch (e: Exception) {

        }

        // The match is exact and case-sensitive, so only an up interface named exactly tun0 yields
        // true.
        return interfaces.contains("tun0")
    }

    //Interstitial listener that shows the ad if it is loaded
    internal class ShowWhenLoadedListener : AdListener() {

        override fun onAdLoaded() {
            showInterstitialIfLoaded()
        }
    }

    //Show interstitial ad if possible
    fun showInterstitialIfLoaded() {
        // Showing happens only after loading completes; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        }
    }
}
