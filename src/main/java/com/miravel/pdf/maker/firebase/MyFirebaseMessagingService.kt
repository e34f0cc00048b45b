/*
 * Shows each incoming push message as a custom-layout notification that opens SplashActivity when
 * tapped. onMessageReceived takes the title and body from the notification payload, or from the
 * data map when there is no notification payload. It passes them to showNotification with a marker
 * string. showNotification uses that marker to choose the launch flags, wraps the intent in a
 * PendingIntent and fills the layout through getCustomDesign. It then creates the channel on
 * Android O and later and posts under the fixed id 0, so a new message replaces the one already
 * shown.
 */
package com.miravel.pdf.maker.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {}
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val moveToOtherActivity: String?
        if (remoteMessage.notification != null) {
            Log.d("RECEIVED", "received!")
            // The notification payload takes priority. Calling toString() on a null title or body
            // gives the text "null" instead of throwing.
            showNotification(
                remoteMessage.notification!!.title.toString(),
                remoteMessage.notification!!.body.toString(),
                "value"
            )
        } else {
            Log.d("RECEIVED DATA", "received!")
            // Data-only messages read the "title" and "message" keys, and a missing key also
            // becomes "null". The "value1" marker selects the cleared-task launch flags.
            showNotification(
                remoteMessage.data["title"].toString(),
                remoteMessage.data["message"].toString(),
                "value1"
            )
        }
        if (remoteMessage.data.containsKey("click_action")) {
            Log.d("Value", "received!")
            moveToOtherActivity = remoteMessage.data.getOrDefault("click_action", null)
            // The target intent is built but not started; the notification's own intent opens the app.
            val intent: Intent? = Intent(this, WhatScanActivity::class.java)
            intent!!
        }
    }

    /**
     * R.layout.notification must contain the titlehead and body text views. Their text is set
     * here, and the result becomes the whole content of the notification.
     */
    fun getCustomDesign(title: String?, message: String?): RemoteViews {
        val remoteViews = RemoteViews(applicationContext.packageName, R.layout.notification)
        remoteViews.setTextViewText(R.id.titlehead, title)
        remoteViews.setTextViewText(R.id.body, message)
        return remoteViews
    }

    /**
     * Only "value1" (data-only messages) opens SplashActivity in a fresh task with the back stack
     * cleared. Any other value opens SplashActivity without those flags.
     */
    fun showNotification(title: String, message: String, value: String) {

        var intent = Intent(applicationContext, SplashActivity::class.java)
        if (value == "value1") {
            intent = Intent(applicationContext, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
            // which is why both are added.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        Log.d("key", "showNotification: ")
        // pendingIntent is an intent for future use i.e after
        // completion of the notification is pressed
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is combined with
            // FLAG_UPDATE_CURRENT. Both branches use request code 0.
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Before Android 12 the PendingIntent is FLAG_ONE_SHOT, so it can be sent only once.
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        // Assign channel ID
        val channel_id = "notification_channel"

        // This channel id must match the channel created below, or the notification is not shown
        // on Android O and later.
        val builder = NotificationCompat.Builder(applicationContext, channel_id)
        builder.setSmallIcon(R.drawable.push_icon)
        builder.setAutoCancel(true)
        // The first value is a delay and the rest alternate on and off: wait 1 s, vibrate 1 s,
        // pause 1 s, vibrate 1 s, pause 1 s.
        builder.setVibrate(
            longArrayOf(1000, 1000, 1000, 1000, 1000)) // in MillieSeconds
        // Because every message reuses id 0, this stops an update to a notification that is still
        // showing from vibrating or sounding again.
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(pendingIntent)
        val remoteViews = getCustomDesign(title, message)
        // setContent is deprecated, hence the suppression, and the custom layout replaces the
        // standard title and text.
        @Suppress("DEPRECATION") builder.setContent(remoteViews)

        val notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

        // below istalled for android O and above only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so this runs on
            // every message.
            val notificationChannel =
                NotificationChannel(channel_id,
                    "web_app",
                    NotificationManager.IMPORTANCE_DEFAULT)

            // Create a notification channel
            notificationManager!!.createNotificationChannel(notificationChannel)
        }

        // Pass the intent to NotificationManager
        notificationManager!!.notify(0, builder.build())
    }
}
