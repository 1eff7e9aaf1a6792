package chatbinding

import android.view.View

/**
 * View binding of the legacy chat pages (merged: [kind] 3 is the report page: send, comment, reasons, toolbar, description,
 * character count; the attachment options sheet names no kind: open, download, remove flag, reported, read-only, report).
 */
class ChatBinding(
    @JvmField val root: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
    @JvmField val fourthView: View,
    @JvmField val fifthView: View,
    @JvmField val sixthView: View,
    @JvmField val kind: Int = 0,
)
