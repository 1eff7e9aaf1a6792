package ui;

/**
 * The legacy message thread's one-off events to its screen (translations turned on, a message that failed to send,
 * the thread's participant limit reached); each is made with its kind, the number its subclasses pass.
 */
public abstract class UiEvent {
    public UiEvent(int kind) {
    }
}
