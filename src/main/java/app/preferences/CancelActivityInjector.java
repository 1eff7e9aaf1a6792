package app.preferences;

/**
 * Marker type with no members: the activity component that ActivityInjector casts to before it injects CancelActivity.
 */
public interface CancelActivityInjector {}
