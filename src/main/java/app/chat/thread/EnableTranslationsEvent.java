/*
 * Defines a UI event whose instances all compare equal to each other, whatever int was passed to
 * the constructor, and report themselves as enabled translations.
 */
package app.chat.thread;

import ui.UiEvent;

public final class EnableTranslationsEvent extends UiEvent {
    public EnableTranslationsEvent(int n) {
        super(n);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnableTranslationsEvent)) {
            return false;
        }
        boolean enabled = true;
        return enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which matches equals ignoring all state.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "EnableTranslations(enabled=true)";
    }
}
