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

/*
 * The events that the first commit's SelectorSuspendLambda takes, each resetting one of the media state's callbacks to
 * its default once the page has run it: the file item click (its case 0), the go back (1 and 2), the media item
 * click (3). The first commit's view model registers no handler for them.
 */

/** The file item click has been handled. */
object ChatSelection

/** The go back has been handled. */
object ChannelSelection

/** The go back has been handled, as SelectorSuspendLambda's case 2 takes it. */
object StateAction

/** The media item click has been handled. */
object ContactSelection
