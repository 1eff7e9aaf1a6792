package handlers

/**
 * The tap target that HighlightLinkMovement hands a completed link tap to, by [kind]: 6 opens it
 * from an ExpandableTextView [target], any other kind from a FormV2DetailsFragment [target].
 */
class LinkClickHandler(val target: Any, val kind: Int)
