// Stand-in for a serialization library's value reader and writer, which app.subscriptions.AttachmentsHelper implements.
package app.remote

import app.pinned.PaneState
import forms.FormsV2Mapper
import if_.AppMappingUtils
import java.util.UUID

interface RemoteWriter {
    fun readValue(callback: PaneState, deserializer: AppMappingUtils)

    fun writeValue(data: UUID, serializer: FormsV2Mapper)
}
