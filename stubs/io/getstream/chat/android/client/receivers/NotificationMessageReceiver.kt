// Replacement for Stream's NotificationMessageReceiver (not served): the receiver of a message notification's two
// actions, on the in-memory ChatClient. READ marks the channel read; REPLY sends the reply typed in the notification
// (its RemoteInput result, under the key string 2132018245) to the channel. b and c are the flags of the two actions'
// PendingIntents: the reply's is mutable, so that the system can add the typed text to it.
package io.getstream.chat.android.client.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message

class NotificationMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra("id") ?: return
        val type = intent.getStringExtra("type") ?: return
        if (!ChatClient.isInitialized()) return
        when (intent.action) {
            "io.getstream.chat.android.READ" -> ChatClient.instance().markRead(type, id).enqueue()
            "io.getstream.chat.android.REPLY" -> {
                val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(context.getString(2132018245)) ?: return
                ChatClient.instance().sendMessage(type, id, Message(text = text.toString())).enqueue()
            }
        }
    }

    companion object {
        @JvmField
        val b = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        @JvmField
        val c = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    }
}
