/*
 * Shows the end-of-session summary. The duration, country, download and upload values arrive as
 * string extras and are displayed as given, while the labels come from Localization. The country
 * code picks a flag through WorldData, the back button closes the screen, and a banner ad fills
 * the banner container once it is ready.
 */
package com.af.vpnline

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.af.worlddata.WorldData

class SummaryActivity : AppCompatActivity() {
    /**
     * Built in onCreate because WorldData is constructed with the activity itself.
     */
    private lateinit var worldata : WorldData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        worldata = WorldData(this)

        // Each extra is asserted non-null, so starting this screen without any one of the five
        // keys throws a NullPointerException.
        val duration = intent.getStringExtra("duration")!!
        val countryCode = intent.getStringExtra("country_code")!!
        val countryName = intent.getStringExtra("country_name")!!
        val download = intent.getStringExtra("download")!!
        val upload = intent.getStringExtra("upload")!!

        findViewById<TextView>(R.id.duration).setText(duration)
        findViewById<TextView>(R.id.summaryCountryName).setText(countryName)
        findViewById<TextView>(R.id.summaryDownload).setText(download)
        findViewById<TextView>(R.id.summaryUpload).setText(upload)

        findViewById<TextView>(R.id.summaryText).setText(Localization.getText("summary"))
        findViewById<TextView>(R.id.summaryHeader1).setText(Localization.getText("summaryHeader1"))
        findViewById<TextView>(R.id.summaryHeader2).setText(Localization.getText("summaryHeader2"))
        findViewById<TextView>(R.id.downloadText).setText(Localization.getText("downloadText"))
        findViewById<TextView>(R.id.uploadText).setText(Localization.getText("uploadText"))

        val drawable = worldata.getFlag(countryCode)
        // When no flag exists for the code, the image keeps its layout default.
        if(drawable!=null) findViewById<ImageView>(R.id.summary_flag).setImageDrawable(drawable)

        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            super.finish()
        }

        AdMostView(this, "YOUR_ADMOST_BANNER_ZONE_ID", 250, object : AdMostViewListener {
            override fun onReady(adId: String?, adType: Int, adView: View?) {
                val linearLayout = findViewById<LinearLayout>(R.id.banner)
                linearLayout.removeAllViews()
                // A View can have only one parent, so the ad is detached from any earlier
                // container first, because addView would throw otherwise.
                if (adView!!.parent != null) {
                    if (adView.parent is ViewGroup) {
                        (adView.parent as ViewGroup).removeAllViews()
                    }
                }

                linearLayout.addView(adView)
            }
            // On failure the banner container is left as it is.
            override fun onFail(errorCode: Int) {}
            override fun onClick(adId: String?) {}
        }, null).load()
    }

}
