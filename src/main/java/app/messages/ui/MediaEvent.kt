package app.messages.ui

import android.content.Context
import com.branelor.global.messages.ui.models.BranelorAttachment

/** What the thread's media, files and gallery pages send their view model ([GlobalMessagesViewModel]). */
sealed class MediaEvent {
    /** The start, as InitializeCollector casts it; the view model sends [OnInit]. */
    sealed class OnInitialize : MediaEvent()

    object OnInit : OnInitialize()

    object OnGoBack : MediaEvent()

    /** The page has gone back: a later go back may run again. */
    object OnConsumeGoBack : MediaEvent()

    object OnNavigateToGallery : MediaEvent()

    /** The gallery has been opened: a later tap may open it again. */
    object OnConsumeNavigateToGallery : MediaEvent()

    class OnDownloadAttachment(val context: Context, val attachment: BranelorAttachment) : MediaEvent()

    class OnShareAttachment(val context: Context, val attachment: BranelorAttachment) : MediaEvent()

    class OnPageChanged(val page: Int) : MediaEvent()

    object OnToggleFullScreen : MediaEvent()

    class OnAttachmentSelected(val attachment: BranelorAttachment) : MediaEvent()

    class OnOpenFile(val context: Context, val attachment: BranelorAttachment) : MediaEvent()

    class OnScreenViewed(val screen: String) : MediaEvent()

    class OnFlagMessage(val attachment: BranelorAttachment) : MediaEvent()

    /** A file's page has been opened ([DisplayFileNavigationCollector] casts it). */
    object OnNavigateToDisplayFile : MediaEvent()
}
