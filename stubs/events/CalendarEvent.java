// Stand-in for kotlinx.coroutines.CoroutineScope under a made-up name: the receiver of the chat calls' coroutine
// bodies (app/chat/api), a CoroutineScope.
package events;

public interface CalendarEvent extends kotlinx.coroutines.CoroutineScope {
}
