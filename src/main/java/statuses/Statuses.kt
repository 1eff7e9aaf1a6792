package statuses

/**
 * The values that the profile's state updates (app.flow.StateTransformer) write into its fields: [Empty] for a one-time
 * navigation that the page has taken (nothing more to do), [Loading] and [Error] for the page's status.
 */
object Empty

object Loading

object Error
