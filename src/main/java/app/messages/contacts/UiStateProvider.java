/*
 * One-method interface for anything that can supply a Bu.i_2 value through getState.
 */
package app.messages.contacts;

public interface UiStateProvider {
    Bu.i_2 getState();
}
