package app.hilt

/**
 * The entry point that [ActivityComponentManager] resolves on the retained component to build an activity component
 * on top of it.
 */
interface ComponentBuilderEntryPoint
