package com.af.vpnline

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class ApplicationClass: Application() {
    override fun onCreate() {
        // Light mode is set here so it applies before any activity is created.
        super.onCreate()

        // Force light mode globally
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Returns the app the manifest's FirebaseInitProvider made, or makes it if that has not run.
        FirebaseApp.initializeApp(this)

        // The token arrives asynchronously and is only logged. A failure is logged and otherwise
        // ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("debug", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            Log.d("debug", token!!.toString())
        }

    }
}
