/*
 * Declares a Hilt entry-point fragment that requests GlobalMessagesViewModel through shared-owner
 * producers and renders a MediaListContent lambda. The component and context handling that the
 * sibling fragments write out comes from its Hilt_MediaListFragment base.
 */
package com.branelor.global.messages.ui.media

import E6.ViewModelFactoryLambda
import Is.g_2
import Vb.FragmentOwnerProducer
import app.messages.ui.GlobalMessagesViewModel
import app.messages.ui.MediaFactoryProducer
import app.messages.ui.MediaListContent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import lk.e_2
import m0.b_2
import pj.a_2

@AndroidEntryPoint
class MediaListFragment : Hilt_MediaListFragment() {

    init {
        val ownerProducer = FragmentOwnerProducer(this, 12)
        // A single owner instance feeds both producers and MediaFactoryProducer.
        val owner = a_2.m0(g_2.NONE, FragmentOwnerProducer(ownerProducer, 13))
        lt.f_2.g(
            this, GlobalMessagesViewModel::class, ViewModelFactoryLambda(owner, 27), ViewModelFactoryLambda(owner, 28),
            MediaFactoryProducer(this, owner),
        )
    }

    override fun F(inflater: LayoutInflater, group: ViewGroup?): View {
        val content = MediaListContent(this, 1)
        return e_2.h(this, b_2(content, true, 989794134))
    }
}
