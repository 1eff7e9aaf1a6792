@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.compose.LocalFragment
import androidx.navigation.fragment.findNavController
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import com.branelor.notification.center.ui.ClassAnnouncementsScreen
import theme.AppTheme

/** The notifications destination: the class announcements of the school that a push names, else the user's default one. */
@Keep
@Composable
fun ClassAnnouncementsNavigationPage() {
    val q_ = (LocalFragment.current).findNavController()
    val viewModel: ClassAnnouncementsViewModel = hiltViewModel()
    AppTheme(0L, 0L, false) { ClassAnnouncementsScreen({ q_.popBackStack() }, viewModel) }
}
