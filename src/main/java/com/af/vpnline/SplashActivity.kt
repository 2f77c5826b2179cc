/*
 * Runs the launch sequence. It opens any action_url passed in the launch extras, waits for
 * Localization to load, then shows the splash layout and starts ads. When the device is online,
 * the interstitial result, ready or failed, starts ApiClient loading, after which MainActivity
 * opens and the splash closes. When offline, a dialog offers only an OK button, which ends the
 * process.
 */
package com.af.vpnline

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {
    private val connection = CheckInternetConnection()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(intent!=null && intent.extras!=null){
            // The link opens in a viewer, yet the splash flow below still runs.
            intent.extras?.getString("action_url")?.let {
                val actionUrl = Uri.parse(it)
                startActivity(Intent(Intent.ACTION_VIEW, actionUrl))
            }
        }
        Localization.loadFromServer {
            // start sets the content view, so the callback posts it to the UI thread.
            runOnUiThread {
                start()
            }
        }
    }
    fun start(){
        setContentView(R.layout.activity_splash)
        val textView = findViewById<TextView>(R.id.findingServer)
        textView.text = Localization.getText("findingServer")
        AdManager.initAds(this)
        var internetStatus = getInternetStatus()
        if(internetStatus){
            // Both outcomes lead to initProcess, so an ad that fails to load never blocks the move
            // to MainActivity.
            AdManager.setInterstitialReadyCallback {
                initProcess()
            }
            AdManager.setInterstitialFailCallback {
                initProcess()
            }
            AdManager.loadInterstitial()
            AdManager.loadRewarded()

        }else{
            val alertDialog: AlertDialog.Builder? = this.let {
                val builder = AlertDialog.Builder(it)
                builder.apply {
                    setTitle("VPNLine")
                    setMessage("Internet connection is failed, please try later!")
                    setPositiveButton("OK"){
                            dialog, id->
                        finish()
                        exitProcess(0)
                    }
                }
            }
            alertDialog?.show()
        }
    }
    fun initProcess(){
        ApiClient.loadFromServer {
            runOnUiThread {
                val intent = Intent(this,MainActivity::class.java)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish()
            }
        }
    }
    fun getInternetStatus():Boolean{
        return connection.isInternetAvailable(this)
    }
}
