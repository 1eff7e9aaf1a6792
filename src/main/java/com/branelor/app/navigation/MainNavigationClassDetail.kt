/*
 * Builds ClassDetailScreen's callbacks around the hosting fragment and hands them, with a Hilt
 * view model, to the screen. Each navigating callback looks up the fragment's NavController only
 * when it is invoked, and passes its argument straight into a directions object.
 */
@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.compose.LocalFragment
import androidx.navigation.fragment.findNavController
import classdetail.ClassDetailScreen
import classdetail.ClassDetailViewModel
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.materials.documents.ui.models.DocumentOptions
import navgraph.ClassDetailToDocumentDetails
import navgraph.ClassDetailToDocumentOptions
import navgraph.ClassDetailToFormDetail

/**
 * The fourth callback handed to ClassDetailScreen does nothing.
 */
@Composable
fun ClassDetailPageNavigation() {
    val x_ = LocalFragment.current
    val g_: ClassDetailViewModel = hiltViewModel()
    val l_: (String) -> Unit = { it: String ->
        x_.findNavController().navigate(ClassDetailToDocumentDetails(it))
    }
    val l_1: (DocumentOptions) -> Unit = { it: DocumentOptions ->
        x_.findNavController().navigate(ClassDetailToDocumentOptions(it))
    }
    val a_: () -> Unit = { x_.findNavController().navigateUp() }
    val a_1: () -> Unit = { }
    val l_3: (FormItemUI) -> Unit = { it: FormItemUI ->
        x_.findNavController().navigate(ClassDetailToFormDetail(it))
    }
    // Arguments are positional, so swapping two lambdas of the same type would swap their roles
    // without a compile error.
    ClassDetailScreen(l_, l_1, a_, a_1, l_3, g_)
}
