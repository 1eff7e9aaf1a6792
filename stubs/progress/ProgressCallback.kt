// Stream's upload progress callback (io.getstream.chat.android.client.utils.ProgressCallback) under the made-up
// package `progress`, not served here: the type that the SDK's ChatApi (app/chat/api) takes with an upload; nothing
// calls its members.
package progress

interface ProgressCallback
