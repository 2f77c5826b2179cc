/*
 * Shows a non-cancelable dialog with a transparent window background, whose layout and texts
 * depend on a type string given at construction. onCreate matches dialogType against six known
 * values, inflates that layout and fills its title, body and button TextViews with strings from
 * Localization.Factory. Some of those strings receive a minutes value from
 * Localization.Factory.getConfig(). The three types with a cancel icon wire it to dismiss the
 * dialog; any unmatched type falls back to the great1 layout and fills no text.
 */
package com.af.vpnline.Dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.af.vpnline.Localization
import com.af.vpnline.R

/**
 * Both strings default to empty, so a dialog built with only a context takes the fallback branch
 * in onCreate.
 */
class CustomDialog(context: Context, _dialogType: String = "", _exMessage: String = ""): Dialog(context) {
    private var dialogType: String = _dialogType
    /**
     * Shown as-is in tvBody2 for great1 and great2, and passed under the "minute" key for status;
     * the other types ignore it.
     */
    private var exMessage: String = _exMessage

    /**
     * Runs in the constructor, before onCreate; the transparent background lets the layout's own
     * shape show, and non-cancelable means the back key and outside touches do not close it.
     */
    init {
        //android predefined class variable
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //set cancelable
        this.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Each branch must call setContentView before findViewById, because the views only exist
        // once the layout is inflated.
        this.let {
            if (dialogType == "great1") {
                setContentView(R.layout.dialog_great1)

                val exMessage_tv = findViewById<TextView>(R.id.tvBody2)
                exMessage_tv.text = exMessage

                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                // The title gets offerAds1Min from the config under "min", while great2 uses
                // offerAds2Min instead.
                tvTitle.text = Localization.Factory.getText("dialogGreate1Title", hashMapOf("min" to Localization.Factory.getConfig().offerAds1Min.toString()))

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                tvBody1.text = Localization.Factory.getText("dialogGreat1Text")

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                // Only the button label is set here; no click handler is attached to btn_yes in
                // this class.
                btnYes.text = Localization.Factory.getText("dialogGreat1ButtonText")

            }else if(dialogType == "great2"){
                setContentView(R.layout.dialog_great2)

                val exMessage_tv = findViewById<TextView>(R.id.tvBody2)
                exMessage_tv.text = exMessage

                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = Localization.Factory.getText("dialogGreate2Title", hashMapOf("min" to Localization.Factory.getConfig().offerAds2Min.toString()))

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                tvBody1.text = Localization.Factory.getText("dialogGreat2Text")

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                btnYes.text = Localization.Factory.getText("dialogGreat2ButtonText")

            }else if(dialogType == "watch_full_video"){
                setContentView(R.layout.dialog_watch_full_video)

                val cancel_action = findViewById<ImageView>(R.id.cancel_action)
                // Inside this lambda, this refers to the dialog itself, so tapping the icon
                // dismisses it.
                cancel_action.setOnClickListener{
                    this.dismiss()
                }

                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = Localization.Factory.getText("dialogWatchFullVideoTitle")

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                // For this type the minutes value goes into the body text, not the title.
                tvBody1.text = Localization.Factory.getText("dialogWatchFullVideoText", hashMapOf("min" to Localization.Factory.getConfig().offerAds2Min.toString()))

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                btnYes.text = Localization.Factory.getText("dialogWatchFullVideoButtonText")

            }else if(dialogType == "start"){
                setContentView(R.layout.dialog_start)

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                tvBody1.text = Localization.Factory.getText("dialogStartText")

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                btnYes.text = Localization.Factory.getText("dialogStartButtonText")

            }else if(dialogType == "rate_us"){
                setContentView(R.layout.dialog_rate_us)

                val cancel_action = findViewById<ImageView>(R.id.cancel_action)
                cancel_action.setOnClickListener{
                    this.dismiss()
                }

                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = Localization.Factory.getText("dialogRateUsTitle")

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                // Here the minutes value comes from rateusFreeMin rather than the offer settings.
                tvBody1.text = Localization.Factory.getText("dialogRateUsText", hashMapOf("min" to Localization.Factory.getConfig().rateusFreeMin.toString()))

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                btnYes.text = Localization.Factory.getText("dialogRateUsButtonText")

            }else if(dialogType == "status"){
                setContentView(R.layout.dialog_status)

                val cancel_action = findViewById<ImageView>(R.id.cancel_action)
                cancel_action.setOnClickListener{
                    this.dismiss()
                }

                val tvBody1 = findViewById<TextView>(R.id.tvBody1)
                tvBody1.text = Localization.Factory.getText("dialogStatusText")

                // exMessage carries the minutes value shown in the status text
                val tvBody2 = findViewById<TextView>(R.id.tvBody2)
                tvBody2.text = Localization.Factory.getText("dialogStatusText2", hashMapOf("minute" to exMessage))

                val btnYes = findViewById<TextView>(R.id.btn_yes)
                // The button label carries offerAds2Min, while tvBody2 carries the caller's
                // exMessage.
                btnYes.text = Localization.Factory.getText("dialogStatusButtonText", hashMapOf("min" to Localization.Factory.getConfig().offerAds2Min.toString()))

            }else{
                // An unknown or empty type shows the great1 layout with whatever text the layout
                // itself contains.
                setContentView(R.layout.dialog_great1)
            }

        }
    }

}
