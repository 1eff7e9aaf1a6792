package app.tracking.targets

import com.bumptech.glide.d_2
import logging.LoggerType

/**
 * Builds a new list on each call. ClickableViewLocator is always present and always comes last.
 */
internal object LocatorListFactory : (LoggerType) -> List<TargetLocator> {
    override operator fun invoke(logger: LoggerType): List<TargetLocator> {
        val locators = ArrayList<TargetLocator>()

        // Only add ComposeTargetLocator if Jetpack Compose and the Compose locator class are present
        if (d_2.T("androidx.compose.ui.node.Owner", null) &&
            d_2.T("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
        ) {
            // This is added first, so it comes before the view locator whenever both checks pass.
            locators.add(ComposeTargetLocator(logger))
        }

        locators.add(ClickableViewLocator())
        return locators
    }
}
