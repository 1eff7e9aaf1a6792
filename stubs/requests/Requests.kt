// Stand-in for a monitoring SDK's request filter (whether a request is traced), which
// app.subscriptions.BadgeSubscriptionHelper implements.
package requests

class RequestContext(val url: String)

interface RequestPredicate {
    fun isEnabled(context: RequestContext): Boolean
}
