package settings;

import kotlin.coroutines.Continuation;

/**
 * The name under which the resumption frames of app.flow (HandleContinuationD to Z) hold the one merged settings
 * collector that SignalEmitter wraps (app.channel.settings.SettingsCollector, which implements this): they call its
 * emit as load.
 */
public interface ChannelSettingsStore {
    Object load(Object value, Continuation completion);
}
