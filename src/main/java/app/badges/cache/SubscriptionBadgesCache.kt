/*
 * Specializes the generic base a_2 with a map from string keys to SubscriptionBadges.
 */
package app.badges.cache

import Sl.a_2
import com.branelor.badges.remote.models.SubscriptionBadges

class SubscriptionBadgesCache : a_2<Map<String, SubscriptionBadges>>()
