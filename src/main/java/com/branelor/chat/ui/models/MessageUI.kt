package com.branelor.chat.ui.models

import java.io.Serializable

/** A message of the legacy chat module's pages, as their arguments carry it: its id. */
data class MessageUI(val id: String = "") : Serializable
