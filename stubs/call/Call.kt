// The chat SDK's call and its callback under the made-up package `call`: they hand on to the replacement
// io.getstream.chat.android.client.call.Call.
package call

interface Call<T : Any> : io.getstream.chat.android.client.call.Call<T>

fun interface Callback<T : Any> : io.getstream.chat.android.client.call.Call.Callback<T>
