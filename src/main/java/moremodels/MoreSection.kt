package moremodels

/** A section of the More tab; its type picks where it leads. */
data class MoreSection(val type: Enum<*>)
