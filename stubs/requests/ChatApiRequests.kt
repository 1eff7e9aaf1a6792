// Stream's request and event types under the made-up package `requests`, as the SDK's ChatApi (app/chat/api) names
// them in its calls' parameters, not served here: an event sent to a channel (ChatEvent), a message action
// (ContentSlot), the options of a message query (MessageOptionType) and a user's partial update (UpdateParams).
// Nothing calls their members.
package requests

interface ChatEvent

interface ContentSlot

interface MessageOptionType

interface UpdateParams
