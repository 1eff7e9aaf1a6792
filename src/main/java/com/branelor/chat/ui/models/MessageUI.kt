package com.branelor.chat.ui.models

import java.io.Serializable

/** A message of the legacy chat module's pages, as their arguments carry it: its id, its moderation flag and its text. */
data class MessageUI(val id: String = "", val flagDetails: FlagDetailsUI = FlagDetailsUI(), val text: String = "") : Serializable

/** A message's moderation flag: the id of the report that flagged it (0 for none). */
data class FlagDetailsUI(val messageFlagId: Int = 0) : Serializable
