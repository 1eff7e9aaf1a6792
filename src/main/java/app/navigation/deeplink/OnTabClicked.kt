/*
 * Event carrying the tab that becomes the active main tab.
 */
package app.navigation.deeplink

import main.MainTab

data class OnTabClicked(val tab: MainTab) : MainEvent
