/*
 * Wraps the AdMost SDK so the app can load one interstitial ad and one rewarded ad and react to
 * their events. All state lives in the companion object, so every caller shares the same Activity,
 * ad instances and callbacks. Call initAds first, because both loaders build their ad object from
 * the stored Activity. Each SDK listener event is logged and, for most events, forwarded to a
 * single replaceable callback slot. A dismissed ad starts reloading itself before its dismiss
 * callback runs.
 */
package com.af.vpnline

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.util.Log

class AdManager {

    companion object {
        /**
         * Set only by initAds and read when each ad object is first built; until then it is null.
         */
        var context: Activity? = null

        /**
         * Each ad object is built on the first load call and kept for the life of the process, so
         * its listener and zone are fixed from then on.
         */
        var interstitial: AdMostInterstitial? = null
        var rewarded: AdMostInterstitial? = null

        /**
         * Each slot holds one lambda, so a later setter call replaces the earlier one. The no-op
         * defaults mean an event with no registered handler is simply dropped.
         */
        private var onInterstitialReady: () -> Unit = {}
        private var onInterstitialFail: () -> Unit = {}
        private var onInterstitialDismiss: () -> Unit = {}
        private var onInterstitialShown: () -> Unit = {}

        /**
         * Mirrors the interstitial slots, plus a completion slot that only the rewarded listener
         * fires.
         */
        private var onRewardedReady: () -> Unit = {}
        private var onRewardedFail: () -> Unit = {}
        private var onRewardedDismiss: () -> Unit = {}
        private var onRewardedShown: () -> Unit = {}
        private var onRewardedCompleted: () -> Unit = {}

        /**
         * Must run before loadInterstitial or loadRewarded, since both pass the stored context to
         * AdMostInterstitial.
         */
        fun initAds(_context: Activity) {
            context = _context

            val adMostConfigs = AdMostConfiguration.Builder(context, "YOUR_ADMOST_APP_ID")
            AdMost.getInstance().init(adMostConfigs.build())
        }

        /**
         * The setters only store the lambda and do not fire it, even if the ad is already loaded.
         * Register before loading to catch the SDK's ready event.
         */
        fun setInterstitialReadyCallback(cb: () -> Unit) {
            onInterstitialReady = cb
        }

        fun setInterstitialFailCallback(cb: () -> Unit) {
            onInterstitialFail = cb
        }

        fun setInterstitialDismissCallback(cb: () -> Unit) {
            onInterstitialDismiss = cb
        }

        fun setInterstitialShownCallback(cb: () -> Unit) {
            onInterstitialShown = cb
        }

        fun setRewardedReadyCallback(cb: () -> Unit) {
            onRewardedReady = cb
        }

        fun setRewardedFailCallback(cb: () -> Unit) {
            onRewardedFail = cb
        }

        fun setRewardedDismissCallback(cb: () -> Unit) {
            onRewardedDismiss = cb
        }

        fun setRewardedShownCallback(cb: () -> Unit) {
            onRewardedShown = cb
        }

        public fun setRewardedCompletedCallback(cb: () -> Unit) {
            onRewardedCompleted = cb
        }

        /**
         * Safe to call repeatedly: the listener is attached once, and later calls either report
         * ready or ask the SDK to refresh.
         */
        public fun loadInterstitial() {
            // if not initialized then set it up
            if (interstitial == null) {
                interstitial = AdMostInterstitial(
                    context, "YOUR_INTERSTITIAL_ZONE_ID",
                    object : AdMostAdListener {
                        override fun onClicked(p0: String?) {
                        }

                        // Completion is only logged here and not forwarded to any callback.
                        override fun onComplete(p0: String?) {
                            Log.d("debug", "ad completed")
                        }

                        // The reload runs before the dismiss callback, so the next ad is already
                        // requested. Because the instance exists, that call goes straight to the
                        // check below.
                        override fun onDismiss(p0: String?) {
                            Log.d("debug", "interstial ad dismiss")
                            // ad is dismissed
                            loadInterstitial()
                            onInterstitialDismiss()
                        }

                        // There is no automatic retry; another load call has to come from outside
                        // this listener.
                        override fun onFail(p0: Int) {
                            Log.d("debug", "interstial ad fail")
                            // on failure
                            onInterstitialFail()
                        }

                        override fun onReady(p0: String?, p1: Int) {
                            Log.d("debug", "interstial ad ready")
                            // ad is ready
                            onInterstitialReady()
                        }

                        override fun onShown(p0: String?) {
                            onInterstitialShown()
                        }

                        override fun onStatusChanged(p0: Int) {
                            Log.d("debug", "interstial ad statuschanged")
                            Log.d("debug", p0.toString())
                        }
                    })
            }
            // The non-null assertions hold because the block above assigns the instance. The ready
            // callback fires whether the ad is loaded or still loading.
            if (interstitial!!.isLoaded || interstitial!!.isLoading) {
                onInterstitialReady()
            } else {
                // if not ready, then load the ad
                interstitial!!.refreshAd(false)
            }
        }

        /**
         * Follows the same lazy create, check and refresh pattern as loadInterstitial, using its
         * own zone and callbacks.
         */
        public fun loadRewarded() {
            if (rewarded == null) {
                rewarded = AdMostInterstitial(
                    context, "YOUR_REWARDED_ZONE_ID",
                    object : AdMostAdListener {
                        override fun onClicked(p0: String?) {
                            Log.d("debug", "ad rewarded click")
                        }

                        // Unlike the interstitial listener, completion here is forwarded, so the
                        // app learns the reward was earned.
                        override fun onComplete(p0: String?) {
                            Log.d("debug", "ad rewarded complete")
                            onRewardedCompleted()
                        }

                        override fun onDismiss(p0: String?) {
                            Log.d("debug", "ad rewarded dismiss")
                            // As with the interstitial, the next rewarded ad is requested before
                            // the dismiss callback runs.
                            loadRewarded()
                            onRewardedDismiss()
                        }

                        override fun onFail(p0: Int) {
                            Log.d("debug", "ad rewarded fail")
                            onRewardedFail()
                        }

                        override fun onReady(p0: String?, p1: Int) {
                            Log.d("debug", "ad rewarded ready")
                            onRewardedReady()
                        }

                        override fun onShown(p0: String?) {
                            Log.d("debug", "ad rewarded show")
                            onRewardedShown()
                        }

                        override fun onStatusChanged(p0: Int) {
                            Log.d("debug", "ad rewarded status changed")
                        }
                    })

            }

            // Loaded or loading counts as ready; otherwise refreshAd(false) starts a new request.
            if (rewarded!!.isLoaded || rewarded!!.isLoading) {
                onRewardedReady()
            } else {
                rewarded!!.refreshAd(false)
            }
        }
    }

}
