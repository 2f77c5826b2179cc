/*
 * Handles incoming Firebase Cloud Messaging messages: when the data payload has an "action_url",
 * that URL is opened with an ACTION_VIEW intent, while a notification payload is only logged.
 */
package com.af.vpnline

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val TAG = "debug"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            val actionUrl = remoteMessage.data["action_url"]
            if (actionUrl !=null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                // A Service is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK; without the flag startActivity throws.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(browserIntent)
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }

    }
}
