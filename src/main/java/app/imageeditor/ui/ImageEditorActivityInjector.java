package app.imageeditor.ui;

/**
 * Marker type with no members: the activity component that ActivityInjector casts to before it injects ImageEditorActivity.
 */
public interface ImageEditorActivityInjector {}
