package app.onboarding;

/**
 * Marker type with no members: the activity component that ActivityInjector casts to before it injects MainActivity.
 */
public interface MainActivityInjector {}
