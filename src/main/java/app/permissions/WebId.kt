package app.permissions

/** The media the app may read, as MediaPermissionObserver reports it: audio and photos/videos (all, picked or none). */
enum class WebId { AUDIO_AND_FULL_VISUAL, FULL_VISUAL, AUDIO_AND_PARTIAL_VISUAL, PARTIAL_VISUAL, AUDIO, DENIED }
