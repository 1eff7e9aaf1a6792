package app.video;

/**
 * Marker type with no members: the activity component that ActivityInjector casts to before it injects VideoPlayerActivity.
 */
public interface VideoPlayerActivityInjector {}
