// Stand-in for an SDK's service, started and stopped, which app.subscriptions.BadgeSubscriptionHelper implements.
package lifecycle

interface Service {
    fun start()

    fun stop()
}
