// Stream's send-action request under the made-up package `requests`: the replacement's own type.
package requests

typealias SendActionRequest = io.getstream.chat.android.client.api2.model.requests.SendActionRequest
