package com.branelor.chat.ui.models

import java.io.Serializable

/** A thread of the legacy chat module's pages, as their arguments carry it: its id. */
data class ThreadUI(val id: String = "") : Serializable
