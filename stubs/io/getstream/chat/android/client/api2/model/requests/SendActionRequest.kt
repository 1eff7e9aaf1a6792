// Replacement for Stream's send-action request (io.getstream.chat.android.client.api2.model.requests), not served
// here: an action on a message, such as the image command's send or shuffle, with its form data.
package io.getstream.chat.android.client.api2.model.requests

data class SendActionRequest(val channelId: String, val messageId: String, val type: String, val formData: Map<String, String>)
