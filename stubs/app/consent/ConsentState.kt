// Stand-in for a monitoring SDK's tracking consent, which app.subscriptions.SharedHelper gives.
package app.consent

enum class ConsentState { GRANTED, NOT_GRANTED, PENDING }
