package scoped;

/**
 * The activity component's scoped binding: one instance per activity component, made by its switching factory
 * (index 0). It holds no state.
 */
public final class ActivityScopedObject {
}
