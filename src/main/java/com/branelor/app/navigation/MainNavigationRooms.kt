/*
 * The rooms destination shows OrganizationRoomsScreen with true and a Hilt-provided
 * AttachmentsViewModel, and takes no navigation callbacks.
 */
@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.attachments.screen.AttachmentsViewModel
import rooms.OrganizationRoomsScreen

@Composable
fun OrganizationRoomsPageNavigation() {
    val l_: AttachmentsViewModel = hiltViewModel()
    OrganizationRoomsScreen(true, l_)
}
