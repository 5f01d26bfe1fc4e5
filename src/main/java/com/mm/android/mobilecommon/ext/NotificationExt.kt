/*
 * System notifications of pushed alarms and messages: each goes to its notification channel
 * (created on first use) under its own id and opens the given intent when tapped. Door-station
 * calls ring in channels named "...Ring", whose notifications cancelRingNotification removes
 * once the call was answered or hung up elsewhere.
 */
package com.mm.android.mobilecommon.ext

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger

private val notificationIds = AtomicInteger(1000)

fun showNotification(
    context: Context,
    title: String?,
    content: String?,
    intent: Intent,
    iconRes: Int,
    channelId: String,
    channelName: String
) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
        manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
    }
    val id = notificationIds.incrementAndGet()
    val pendingIntent = PendingIntent.getActivity(
        context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(iconRes)
        .setContentTitle(title)
        .setContentText(content)
        .setStyle(NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()
    manager.notify(id, notification)
}

/** A door-station call (isVto) rings in the channel's "Ring" twin, which cancelRingNotification clears. */
fun showNotification(
    context: Context,
    title: String?,
    content: String?,
    intent: Intent,
    iconRes: Int,
    channelId: String,
    channelName: String,
    isVto: Boolean
) {
    if (isVto) {
        showNotification(context, title, content, intent, iconRes, channelId + "Ring", channelName + "Ring")
    } else {
        showNotification(context, title, content, intent, iconRes, channelId, channelName)
    }
}

/**
 * A pushed alarm with its own sound (a raw resource of that name): it goes to a channel of that
 * sound; with customSound false, or a sound the app lacks, the plain channel is used.
 */
fun showNotification(
    context: Context,
    title: String?,
    content: String?,
    intent: Intent,
    iconRes: Int,
    channelId: String,
    channelName: String,
    sound: String,
    customSound: Boolean
) {
    val soundRes = context.resources.getIdentifier(sound.substringBeforeLast('.'), "raw", context.packageName)
    if (!customSound || soundRes == 0) {
        showNotification(context, title, content, intent, iconRes, channelId, channelName)
        return
    }
    val soundChannelId = channelId + "_" + sound
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(soundChannelId) == null) {
        val channel = NotificationChannel(soundChannelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(
            Uri.parse("android.resource://" + context.packageName + "/" + soundRes),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        )
        manager.createNotificationChannel(channel)
    }
    showNotification(context, title, content, intent, iconRes, soundChannelId, channelName)
}

fun cancelNotificationById(context: Context, id: Int) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
}

fun cancelRingNotification(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }
    for (active in manager.activeNotifications) {
        if (active.notification.channelId?.endsWith("Ring") == true) {
            manager.cancel(active.tag, active.id)
        }
    }
}
