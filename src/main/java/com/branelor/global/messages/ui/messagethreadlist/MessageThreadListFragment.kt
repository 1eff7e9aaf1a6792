package com.branelor.global.messages.ui.messagethreadlist

import androidx.fragment.app.Fragment

/**
 * The page of the global messages' threads. The first commit holds no view of it: it names it only as the fragment
 * whose controller opens a thread's deep link (ViewBindingLambda kind 5) and the contacts (DispatchProvider).
 */
class MessageThreadListFragment : Fragment()
