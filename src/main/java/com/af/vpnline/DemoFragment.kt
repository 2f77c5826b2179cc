/*
 * Runs the main VPN screen. A tap on the connect image asks for VPN consent when needed, then
 * starts an OpenVPN profile decoded from Base64. "connectionState" broadcasts switch the layout
 * between connected and disconnected, update the traffic counters, and stop the tunnel once the
 * user's time allowance from UserTime runs out. Watching an interstitial or rewarded ad through
 * AdManager adds minutes to that allowance, and the ad buttons are dimmed and locked while no ad
 * is ready. statusConnect, vpnStart and server are shared by the receiver, the click handlers and
 * onStop, which saves the active server so onViewCreated can restore it.
 */
package com.af.vpnline

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color.parseColor
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.af.vpnline.Dialogs.CustomDialog
import com.af.vpnline.Localization.Factory
import com.af.worlddata.WorldData
import com.github.ybq.android.spinkit.style.MultiplePulseRing
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import java.nio.charset.Charset
import java.util.Calendar
import kotlin.random.Random

class DemoFragment : Fragment() {
    /**
     * startVPN sets this true as soon as it hands the profile to OpenVpnApi, before any CONNECTED
     * state arrives, and a successful stopVpn clears it; prapereVPN reads it to decide whether a
     * tap starts or stops the tunnel.
     */
    private var vpnStart = false
    private lateinit var spinkit: MultiplePulseRing
    private lateinit var spinkitback: ImageView
    private lateinit var RootView: View
    private val vpnThread = OpenVPNThread()
    private val vpnService = OpenVPNService()
    private val connection = CheckInternetConnection()
    private var broadCastReceiver: BroadcastReceiver? = null
    /**
     * 1 from a CONNECTED state until the next DISCONNECTED, 0 otherwise; it gates the out-of-time
     * stop, the summary screen and the saving of the server in onStop.
     */
    private var statusConnect = 0
    private lateinit var prefences: SharedPreferences
    /**
     * These three hold the latest broadcast values for SummaryActivity; download and upload keep
     * only the text before the first "-", so "0B - 0b/s" leaves "0B " with its trailing space.
     */
    private var summaryDuration = ""
    private var summaryDownload = ""
    private var summaryUpload = ""
    private lateinit var buttonAdIntersititial: TextView
    /**
     * While true, taps on the button are ignored; the disable methods set it and the enable
     * methods clear it, so it doubles as the button's visual state.
     */
    private var buttonAdIntersititialClicked = false
    private lateinit var buttonAdRewarded: LinearLayout
    private var buttonAdRewardedClicked = false
    /**
     * Set by the rewarded-completed callback and read by the rewarded-dismiss callback to choose
     * between granting minutes and asking the user to watch the whole video.
     */
    var rewaredCompleted = false
    private lateinit var userTime: UserTime
    private lateinit var worldata : WorldData
    lateinit var server : SelectedServer
    /**
     * True when the app shows the interstitial on its own (start dialog, connect, summary) and
     * false when the user asked for it with the button; only the false case earns offerAds1Min
     * minutes on dismiss.
     */
    private var freeAds = true
    /**
     * Main-looper handler that owns the remaining-time refresh chain; runTimer and onDestroyView
     * clear all of its pending messages.
     */
    private val timerHandler = Handler(Looper.getMainLooper())


    /**
     * Inflates the layout and wires localized texts, click handlers, the state receiver and every
     * AdManager callback. It then starts loading both ad types and opens the start dialog, whose
     * confirm button shows an interstitial as a free ad.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RootView = inflater.inflate(R.layout.fragment_demo, container, false)
        // This preferences file holds the saved server ("smart", "name", "countryCode",
        // "configData") and the rate-us keys "rateUsClicked" and "lasttimeOfferRateUs".
        prefences = activity!!.getSharedPreferences("com.af.vpnline", Activity.MODE_PRIVATE)

        // spinekit
        spinkitback = RootView.findViewById(R.id.spin_kit_back)
        // startVPN starts this pulse animation, and the CONNECTED and DISCONNECTED states or a
        // successful manual stop stop it and hide it.
        spinkit = MultiplePulseRing()
        spinkit.setColor(parseColor("#aae8ff"))
        spinkitback.setImageDrawable(spinkit)

        // localization
        RootView.findViewById<TextView>(R.id.buttonAdIntersititial).text = Factory.getText(
            "offerAdsButton1Text",
            hashMapOf(
                "min" to Factory.getConfig().offerAds1Min.toString()
            )
        )
        RootView.findViewById<TextView>(R.id.buttonAdRewardedText).text = Factory.getText(
            "offerAdsButton2Text",
            hashMapOf(
                "min" to Factory.getConfig().offerAds2Min.toString()
            )
        )
        RootView.findViewById<TextView>(R.id.downloadText).text = Factory.getText("downloadText")
        RootView.findViewById<TextView>(R.id.uploadText).text = Factory.getText("uploadText")
        RootView.findViewById<TextView>(R.id.statusHeader).text = Factory.getText("statusHeader")
        // other
        userTime = UserTime(activity!!)
        worldata = WorldData(activity!!)
        // Navigation menu hamburger
        RootView.findViewById<ImageView>(R.id.hamburgerIconId).setOnClickListener {
            (activity as MainActivity).drawerLayout.openDrawer(Gravity.START);
        }


        val connect : ImageView = RootView.findViewById(R.id.imageConnect)
        val info : LinearLayout = RootView.findViewById(R.id.infoConnection)
        // The counters panel stays hidden until showConnectionState makes it visible.
        info.visibility = View.INVISIBLE

        // The same image both starts and stops the tunnel; prapereVPN chooses the direction.
        connect.setOnClickListener {

            // prapeere vpn
            prapereVPN()

        }

        // open select server
        RootView.findViewById<LinearLayout>(R.id.buttonSelectServer).setOnClickListener{
            (activity as MainActivity).openSelectServer()
        }

        broadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {


                // The state is handled in its own try block, so a failure there does not skip the
                // counter update that follows.
                try {
                    // A null intent throws here and lands in the catch below.
                    setStatus(intent!!.getStringExtra("state"))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    var duration: String? = intent!!.getStringExtra("duration")
                    val lastPacketReceive: String? = intent.getStringExtra("lastPacketReceive")

                    var byteIn: String? = intent.getStringExtra("byteIn")
                    var byteOut: String? = intent.getStringExtra("byteOut")


                    // Missing extras fall back to zero values, so the labels and the split below
                    // always get a string.
                    if (duration == null) {
                        duration = "00:00:00"
                    }
                    if (byteIn == null) {
                        byteIn = "0B - 0b/s"
                    }
                    if (byteOut == null) {
                        byteOut = "0B - 0b/s"
                    }


                    val downloadInfo: TextView = RootView.findViewById(R.id.downloadInfo)
                    val uploadInfo: TextView = RootView.findViewById(R.id.uploadInfo)
                    downloadInfo.text = byteIn
                    uploadInfo.text = byteOut

                    summaryDuration = duration

                    // split always returns at least one element, so index 0 below exists even when
                    // the text has no "-".
                    var download = byteIn.split("-");
                    var upload = byteOut.split("-");

                    summaryDownload = download[0]
                    summaryUpload = upload[0]


                    // The time check runs on every broadcast while connected, so the tunnel is
                    // stopped within one broadcast after the allowance runs out.
                    if ((statusConnect == 1) && (!userTime.isEnoughTime())) {
                        Log.d("debug", "sure bitti")
                        stopVpn()
                    }


                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Receives the "connectionState" broadcasts; each one carries the state plus optional
        // duration and byte counters. onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(broadCastReceiver!!, IntentFilter("connectionState"))


        buttonAdIntersititial = RootView.findViewById(R.id.buttonAdIntersititial)
        buttonAdIntersititial.setOnClickListener {
            // The flag blocks a second tap while an ad is pending; the button is locked before the
            // ad is requested, so it stays locked if none is loaded.
            if (!buttonAdIntersititialClicked) {
                disbaleButtonAdInterstitial();
                playInterstitial()
            }
        }

        buttonAdRewarded = RootView.findViewById(R.id.buttonAdRewarded)
        buttonAdRewarded.setOnClickListener {
            if (!this.buttonAdRewardedClicked) {
                disbaleButtonAdRewarded();
                playRewarded()
            }
        }

        // interstitial play

        AdManager.setInterstitialFailCallback{
            disbaleButtonAdInterstitial()
        }

        AdManager.setInterstitialReadyCallback{
            enableButtonAdInterstitial()
        }
        AdManager.setInterstitialShownCallback{
            disbaleButtonAdInterstitial()
        }

        // Minutes are granted only for a user-requested interstitial; free ones shown by the app
        // are dismissed silently.
        AdManager.setInterstitialDismissCallback{

            if (!freeAds) {
                userTime.addTime(Factory.getConfig().offerAds1Min)

                // The dialog body is the remaining minutes followed by a localized suffix, for
                // example 35 and the "dialogGreat1Minute" text.
                val dialog = CustomDialog(RootView.context, "great1",
                    "" + userTime.getRemainMinute()
                            + Factory.getText("dialogGreat1Minute"))
                dialog.show()
                val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
                yesBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }


        AdManager.loadInterstitial()

        // rewarded video
        AdManager.setRewardedDismissCallback{
            // Minutes depend on the completed flag, not on the dismiss itself, so closing the
            // video early grants nothing and offers a retry instead.
            if (rewaredCompleted) {
                userTime.addTime(Factory.getConfig().offerAds2Min)

                val dialog = CustomDialog(RootView.context, "great2",
                    "" + userTime.getRemainMinute()
                            + Factory.getText("dialogGreat2Minute"))
                dialog.show()
                val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
                yesBtn.setOnClickListener {
                    dialog.dismiss()
                }
            } else {
                val dialog = CustomDialog(RootView.context, "watch_full_video")
                dialog.show()

                val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
                yesBtn.setOnClickListener {
                    dialog.dismiss()
                    // The retry clicks the rewarded button, so it goes through the same lock and
                    // does nothing until the ready callback has unlocked the button.
                    buttonAdRewarded.performClick()
                }
            }
        }

        AdManager.setRewardedCompletedCallback{
            rewaredCompleted = true
        }


        AdManager.setRewardedReadyCallback{
            enableButtonAdRewarded()
        }

        AdManager.setRewardedShownCallback{
            disbaleButtonAdRewarded()
        }

        AdManager.setRewardedFailCallback{
            disbaleButtonAdRewarded()
        }


        AdManager.loadRewarded()

        // show ad feature


        val dialog = CustomDialog(context!!, "start")
        dialog.show()



        val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
        yesBtn.setOnClickListener {
            dialog.dismiss()
            if(AdManager.interstitial!!.isLoaded()) {
                freeAds = true;
                AdManager.interstitial!!.show()

            }
        }


        return RootView
    }

    /**
     * Passes the last duration, the server and the byte totals to SummaryActivity, then shows a
     * free interstitial if one is loaded.
     */
    fun showSummary() {
        val intent = Intent(activity!!, SummaryActivity::class.java)
        intent.putExtra("duration", summaryDuration)
        intent.putExtra("country_name", server!!.name)
        intent.putExtra("country_code", server!!.code)
        intent.putExtra("download", summaryDownload)
        intent.putExtra("upload", summaryUpload)
        startActivity(intent)

        if(AdManager.interstitial!!.isLoaded()) {
            freeAds = true;
            AdManager.interstitial!!.show()

        }

    }

    /**
     * The disable and enable pairs below keep the lock flag and the alpha in step: 0.4 while
     * locked, 1.0 while usable.
     */
    fun disbaleButtonAdInterstitial() {
        buttonAdIntersititialClicked = true
        buttonAdIntersititial.alpha = 0.4f
    }

    fun enableButtonAdInterstitial() {
        buttonAdIntersititialClicked = false
        buttonAdIntersititial.alpha = 1.0f
    }

    fun disbaleButtonAdRewarded() {
        buttonAdRewardedClicked = true
        buttonAdRewarded.alpha = 0.4f
    }

    fun enableButtonAdRewarded() {
        buttonAdRewardedClicked = false
        buttonAdRewarded.alpha = 1.0f
    }

    /**
     * Maps OpenVPN state names to layout changes, and any other state is ignored. initial is true
     * only for the restore call in onViewCreated, where it suppresses the watch-video offer on an
     * already running connection.
     */
    fun setStatus(connectionState: String?, initial : Boolean = false ) {
        when (connectionState) {
            "CONNECTED" -> {
                // Marks the session connected before the layout update, so the receiver's time
                // check and onStop's save apply from now on.
                statusConnect = 1
                spinkit.stop()
                spinkit.setVisible(false, true)
                vpnStart = true
                Log.d("debug", "fakkkk")

                // A free interstitial plays on every CONNECTED state that arrives while an
                // interstitial is loaded.
                playInterstitialFree()
                showConnectionState()

                if (!initial) {
                    // The watch-video dialog opens only when userTime.checkTiming() returns true.
                    if (userTime.checkTiming()) {
                      offerWatchVideo()
                    }
                }
            }
            "RECONNECTING" -> {
                if (connectionState.equals("RECONNECTING")) {
                }

            }
            "NONETWORK" -> showMessage("No network connection")
            "AUTH" -> {
                RootView.findViewById<TextView>(R.id.textConnect1).text =
                    Factory.getText("tapToStop")
                RootView.findViewById<TextView>(R.id.textConnect2).text =
                    Factory.getText("connecting")
            }
            "WAIT" -> {
                RootView.findViewById<TextView>(R.id.textConnect1).text =
                    Factory.getText("tapToStart")
                RootView.findViewById<TextView>(R.id.textConnect2).text =
                    Factory.getText("checkNetworking")
            }
            "DISCONNECTED" -> {
                // The summary opens only when a connection was actually up, so a failed attempt,
                // such as startVPN's fallback call, returns to the start layout without one.
                spinkit.stop()
                spinkit.setVisible(false, true)
                OpenVPNService.setDefaultStatus()
                showNoConnectionState()

                if (statusConnect == 1)  {
                    showSummary()
                }
                // Reset after the summary check, so a repeated DISCONNECTED does not open the
                // summary a second time.
                statusConnect = 0;


            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("debug", "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Restores the layout from the service's current state without offering a video, for
        // example after the fragment is recreated during a connection.
        setStatus(OpenVPNService.getStatus(), true)
        VpnStatus.initLogCache(activity!!.cacheDir)


        // "smart" is written in onStop only while connected, with the session's server: 1 means
        // the random fastest-server mode, 0 means a chosen server, and -1 means nothing has been
        // saved yet.
        val smartType = prefences.getInt("smart", -1)
        // In smart mode the saved server goes only into this fragment's server; startVPN will pick
        // a new random one anyway, so it mainly gives showSummary and onStop a value.
        if (smartType == 1) {
            val selectedServerName = RootView.findViewById<TextView>(R.id.selectedServerName)
            selectedServerName.text = Factory.getText("smartFastestServer")
            (activity as MainActivity).selectedServerType = 1
            // Missing keys fall back to the empty-string default, which the cast to String
            // accepts.
            server = SelectedServer(prefences.getString("countryCode", "") as String,
                prefences.getString("name", "") as String, prefences.getString("configData", "") as String)
        } else if (smartType == 0) {
            val name = prefences.getString("name", "") as String;
            val countryCode = prefences.getString("countryCode", "") as String;
            val configData = prefences.getString("configData", "") as String;
            server = SelectedServer(countryCode,name,configData)
            (activity as MainActivity).server = this.server


            val selectedServerName = RootView.findViewById<TextView>(R.id.selectedServerName)
            selectedServerName.text = server.name
            (activity as MainActivity).selectedServerType = 0

            val selectedServerCountryLogo = RootView.findViewById<ImageView>(R.id.selectedServerCountryLogo)

            // getFlag may return null for an unknown code, and the logo is then left as the layout
            // defines it.
            var flag = worldata.getFlag(countryCode)
            if (flag != null) {
                selectedServerCountryLogo.setImageDrawable(flag)
            }

        }


    }

    fun getInternetStatus(): Boolean {
      // Delegates to CheckInternetConnection with this fragment's context.
      return connection.isInternetAvailable(context!!);
    }

    /**
     * On start, nothing happens when there is no connection; otherwise the rate-us check runs
     * first. VpnService.prepare returns an intent only when the user must still grant VPN consent,
     * and the result then arrives in onActivityResult. On stop, the spinner is stopped only if
     * stopVpn reports success.
     */
    fun prapereVPN() {

        // turn on
        if (!vpnStart) {
            if (getInternetStatus()) {

                doRateUs()

                // Checking permission for network monitor
                val intent = VpnService.prepare(context)
                if (intent != null) {

                    startActivityForResult(intent, 1000)
                } else startVPN()
            }

            // turn off
        } else {
            if (stopVpn()) {
                spinkit.stop()
                spinkit.setVisible(false, true)
            }
        }
    }

    /**
     * Resets the connect image, labels and counters panel to the idle look; setStatus calls it on
     * DISCONNECTED.
     */
    fun showNoConnectionState() {
        val connect : ImageView = RootView.findViewById(R.id.imageConnect)
        val already: TextView = RootView.findViewById(R.id.textConnect1)
        val already2: TextView = RootView.findViewById(R.id.textConnect2)
        val info : LinearLayout = RootView.findViewById(R.id.infoConnection)


        connect.setBackgroundResource(R.drawable.circle)
        already.text = Factory.getText("tapToStart")
        already2.text = Factory.getText("connect")
        already2.setTextColor(parseColor("#ffffff"));
        info.visibility = View.INVISIBLE
    }

    /**
     * Starts the remaining-time refresh and sets both ad buttons to match whether their ads are
     * loaded at this moment.
     */
    fun showConnectionState() {
        runTimer()
        val connect : ImageView = RootView.findViewById(R.id.imageConnect)
        val already: TextView = RootView.findViewById(R.id.textConnect1)
        val already2: TextView = RootView.findViewById(R.id.textConnect2)
        val info : LinearLayout = RootView.findViewById(R.id.infoConnection)


        connect.setBackgroundResource(R.drawable.circle_enable)
        already.text = Factory.getText("tapToStop")
        already2.text = Factory.getText("connected")
        already2.setTextColor(parseColor("#aae8ff"));
        info.visibility = View.VISIBLE

        ad1ButtonSetState()
        ad2ButtonSetState()
    }


    fun runTimer() {
        // Clearing first keeps a single refresh chain when setStatus reports CONNECTED more than
        // once.
        timerHandler.removeCallbacksAndMessages(null)
         // The runnable calls runTimer again, so the remaining-time label refreshes every 1000 ms
         // on the main looper. Each call to runTimer replaces the pending refresh, so one chain
         // runs, until onDestroyView removes it.
         val  runnable: Runnable = object  : Runnable {
            override fun run() {
                val timeInfo : TextView = RootView.findViewById(R.id.timeInfo)
                timeInfo.text = userTime.getRemainTime()
                runTimer()
            }
        }
        timerHandler.postDelayed(runnable, 1000)

    }

    /**
     * Returns true unless OpenVPNThread.stop throws; vpnStart is left unchanged on failure, so the
     * next tap tries stopping again.
     */
    fun stopVpn(): Boolean {

        try {
            OpenVPNThread.stop()
            vpnStart = false
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Prepare for vpn connect with required permission
     */
    fun startVPN() {

        spinkit.setVisible(true, true)
        spinkit.start()

        RootView.findViewById<TextView>(R.id.textConnect1).text =
        Factory.getText("tapToStart")
        RootView.findViewById<TextView>(R.id.textConnect2).text =
            Factory.getText("checkNetworking")

        try {
            // Smart mode picks a random server from the list. The name gets a 1-based index: num 2
            // gives "<country>-3". With an empty list, nextInt(0, 0) throws
            // IllegalArgumentException, as does a profile that is not Base64.
            if ((activity as MainActivity).selectedServerType == 1) {
                val num = Random.nextInt(0, ApiClient.serverItems.size);
                val item: ServerItemModel? = ApiClient.serverItems[num]
                server = SelectedServer(
                    item!!.countryCode,
                    item.country + "-" + (num + 1).toString(),
                   item.configData
                )
            } else {
                server = (activity as MainActivity).server;
            }

            Log.d("debug", "Server : " + server.name)
            val decodeOvpn: ByteArray =
                Base64.decode(server.configData.trim(), Base64.DEFAULT)
            // The decoded bytes are read as UTF-8 text, the form OpenVpnApi.startVpn takes here.
            var decodeOvpnS = String(decodeOvpn, Charset.forName("UTF-8"))

            OpenVpnApi.startVpn(context, decodeOvpnS, server.name, "vpn", "vpn");
            // vpnStart is set before the tunnel reports CONNECTED, so a second tap during
            // connecting takes the stop path.
            vpnStart = true

        } catch (e: RemoteException) {
            Log.d("debug", e.message.toString())
        } catch (e: IllegalArgumentException) {
            // Nothing to connect to: back to the start layout.
            Log.d("debug", e.message.toString())
            setStatus("DISCONNECTED")
        }
    }

    private fun showMessage(message:String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    }


    /**
     * Every request code is treated as the VPN consent result, since 1000 is the only request
     * started here; a refusal only logs and leaves the idle layout.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            startVPN()
        } else {
            Log.d("debug", "peermission denied")

        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregistering and clearing the handler stops broadcasts and timer ticks from reaching views
     * that no longer exist.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(broadCastReceiver!!)
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The server is saved only while connected, so onViewCreated restores the server of the last
     * active session, not of an abandoned selection.
     */
    override fun onStop() {

        // kaydet
        if (statusConnect == 1) {
            val editor = prefences.edit();
            // In smart mode this stores the random server picked for the current session together
            // with "smart" = 1.
            if ((activity as MainActivity).selectedServerType == 1) {
                editor.putInt("smart", 1);
                editor.putString("name", server.name)
                editor.putString("countryCode", server.code)
                editor.putString("configData", server.configData)
                editor.apply();
            } else {
                if (server != null) {
                    Log.d("debug", this.server.toString())
                    editor.putInt("smart", 0)
                    editor.putString("name", server.name)
                    editor.putString("countryCode", server.code)
                    editor.putString("configData", server.configData)
                    editor.apply();
                }
            }

        }
        super.onStop()

    }

    /**
     * When no rewarded ad is loaded this does nothing, and the button, already locked by the click
     * handler, stays locked until the ready callback.
     */
    fun playRewarded() {

        if (AdManager.rewarded!!.isLoaded()) {
            AdManager.rewarded!!.show()
        }
    }
    /**
     * Same as playInterstitialFree except that freeAds is false, which makes the dismiss callback
     * grant minutes.
     */
    fun playInterstitial() {
        if (AdManager.interstitial!!.isLoaded()) {
            freeAds = false;
            AdManager.interstitial!!.show()

        }
    }

    fun playInterstitialFree() {
        if (AdManager.interstitial!!.isLoaded()) {
            freeAds = true;
            AdManager.interstitial!!.show()

        }
    }

    /**
     * Unlocks or locks each ad button from the current load state of its ad.
     */
    private fun ad1ButtonSetState() {
        if (AdManager.interstitial!!.isLoaded()) {
           enableButtonAdInterstitial()
        } else {
            disbaleButtonAdInterstitial()
        }
    }

    private fun ad2ButtonSetState() {
        if (AdManager.rewarded!!.isLoaded()) {
            enableButtonAdRewarded()
        } else {
            disbaleButtonAdRewarded()
        }
    }

    /**
     * The dialog needs three gates to pass: the config's rateus is 1, the user has not accepted
     * before, and more than rateusAskAfterMin minutes have passed since the last offer. With 30
     * minutes the limit is 1,800,000 ms. On the first run the stored time is 0, so the gap is the
     * full current epoch time and the dialog shows.
     */
    fun doRateUs() {
        if (Factory.getConfig().rateus != 1) {
            return ;
        }

        if (prefences.getBoolean("rateUsClicked", false)) {
            return ;
        }


        val lasttimeOfferRateUs = prefences.getLong("lasttimeOfferRateUs", 0)
        val elapsed = Calendar.getInstance().timeInMillis - lasttimeOfferRateUs
        if (elapsed > Factory.getConfig().rateusAskAfterMin * 60 * 1000) {
            Log.d("debug", "show rate us dialog")
            Log.d("debug", lasttimeOfferRateUs.toString())

            val editor = prefences.edit()
            // The time is stored before the dialog opens, so the next offer waits a full interval
            // even if this one is dismissed.
            editor.putLong("lasttimeOfferRateUs", Calendar.getInstance().timeInMillis)
            editor.apply()

            val dialog = CustomDialog(RootView.context, "rate_us")
            dialog.show()
            val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
            yesBtn.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.af.vpnline"))
                startActivity(intent)
                // After 2000 ms the rate-us minutes are added and "rateUsClicked" is set, so the
                // dialog never returns; nothing checks what happened in the store.
                val handler = Handler(Looper.getMainLooper());
                val runnable : Runnable = object : Runnable {
                    override fun run() {
                        userTime.addTime(Factory.getConfig().rateusFreeMin)
                        val editor = prefences.edit()
                        editor.putBoolean("rateUsClicked", true)
                        editor.apply()
                    }
                }

                handler.postDelayed(runnable, 2000)
            }

        } else {
            Log.d("debug", "no show rate us dialog")
            Log.d("debug", elapsed.toString())
        }
    }

    /**
     * Opens the status dialog with the remaining time and minutes, and its confirm button clicks
     * the rewarded-ad button.
     */
    fun offerWatchVideo() {
        val dialog = CustomDialog(RootView.context, "status", userTime.getRemainMinute())
        dialog.show()

        val view = dialog.findViewById<TextView>(R.id.timeStatus)
        view.text = userTime.getRemainTime()

        val yesBtn = dialog.findViewById<Button>(R.id.btn_yes)
        yesBtn.setOnClickListener {
            dialog.dismiss()
            buttonAdRewarded.performClick()
        }

        // refreshes the remaining time every second while the dialog is open
        fun refreshStatus() {
            // Each refresh checks whether the dialog is still open, so a tick already scheduled at
            // dismissal runs once more and then the chain ends.
            if (!dialog.isShowing) {
                return;
            }
            val handler = Handler(Looper.getMainLooper());
            val runnable : Runnable = object : Runnable {
                override fun run() {
                    val view = dialog.findViewById<TextView>(R.id.timeStatus)
                    view.text = userTime.getRemainTime()


                    val view2 = dialog.findViewById<TextView>(R.id.tvBody2)
                    // The "minute" placeholder is refilled on every tick, so the body text counts
                    // down together with the time label.
                    view2.text = Factory.getText("dialogStatusText2",
                        hashMapOf(
                            "minute" to "" + userTime.getRemainMinute()
                    ))
                    refreshStatus()
                }
            }

            handler.postDelayed(runnable, 1000)
            }

        // The first call schedules the first tick one second after the dialog opens.
        refreshStatus()
    }
}
