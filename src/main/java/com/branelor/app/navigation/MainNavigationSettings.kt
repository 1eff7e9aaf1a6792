/*
 * Holds the settings destinations, each resolving the fragment's NavController once at composition
 * and drawing its content inside AppTheme. The main settings page gets the controller and two
 * localized strings. The sub-pages differ only in the integer handed to SettingsScreenRenderer,
 * whose result is invoked with the current composer. The language page also reads a login flag
 * from the fragment's arguments.
 */
@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.compose.LocalFragment
import androidx.navigation.fragment.findNavController
import app.preferences.SettingsScreenRenderer
import e0.o_2
import navgraph.LanguageScreenContent
import preferences.SettingsScreenContent
import theme.AppTheme

@Keep
@Composable
fun SettingsScreenNavigationPage() {
    // findNavController throws if the fragment has no NavController, so a wrongly hosted page
    // fails at composition rather than on a tap.
    val q_ = (LocalFragment.current).findNavController()
    val s = stringResource(2132018113)
    val s1 = stringResource(2132018112)
    stringResource(2132017772)
    AppTheme(0L, 0L, false) { SettingsScreenContent(q_, s, s1, 3) }
}

@Keep
@Composable
fun AnnouncementsNotificationsNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    // Passes the integer 1 here, and the other sub-pages pass 2 to 9 in turn; that integer is the
    // only thing that tells them apart.
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 1).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun ConsultTermsOfUseNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 2).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun DefaultOrganizationNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 3).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun GroupsNotificationNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 4).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun MessageNotificationNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 5).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun MySubscriptionsNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 6).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun NotificationPreferencesNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 7).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun SchoolsScreenNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 8).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun TimeZoneNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    AppTheme(0L, 0L, false) { SettingsScreenRenderer(q_, 9).invoke(o_2.of(currentComposer), 0) }
}

@Keep
@Composable
fun LanguageScreenNavigationPage() {
    // Kept in a local because it is used twice, once for the controller and once for its
    // arguments.
    val x_ = LocalFragment.current
    val q_ = x_.findNavController()
    // False when the fragment has no arguments or no "isLoggedIn" entry.
    val z1 = x_.arguments?.getBoolean("isLoggedIn") ?: false
    AppTheme(0L, 0L, false) { LanguageScreenContent(z1, q_) }
}
