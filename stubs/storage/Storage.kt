// Stand-in for a monitoring SDK's event storage, which app.subscriptions.BadgeSubscriptionHelper's constructor takes.
package storage

interface Storage
