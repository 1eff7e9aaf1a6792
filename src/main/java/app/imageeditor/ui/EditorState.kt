package app.imageeditor.ui

/** The editor's state after an image is handled: the [index] of the image to select. */
class EditorState(@JvmField val index: Int)
