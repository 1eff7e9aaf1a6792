// Stand-in for the monitoring SDK's view type (what the app shows now) that app.subscriptions.TaskRunnable reads.
package app.state

enum class ViewType {
    NONE,
    FOREGROUND,
    BACKGROUND,
    APPLICATION_LAUNCH
}
