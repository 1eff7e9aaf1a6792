// Stand-in for a paging library's data mapper, which app.subscriptions.BadgeSubscriptionHelper's constructor takes.
package pagination

interface BasePaginationDataMapper
