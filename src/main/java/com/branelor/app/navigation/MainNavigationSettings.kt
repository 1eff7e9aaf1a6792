@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.compose.LocalFragment
import androidx.navigation.fragment.findNavController
import preferences.SettingsScreenContent
import theme.AppTheme

@Keep
@Composable
fun SettingsScreenNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    val s = stringResource(2132018113)
    val s1 = stringResource(2132018112)
    stringResource(2132017772)
    AppTheme(0L, 0L, false) { SettingsScreenContent(q_, s, s1, 3) }
}
