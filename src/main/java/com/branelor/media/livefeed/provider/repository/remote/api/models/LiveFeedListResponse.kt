package com.branelor.media.livefeed.provider.repository.remote.api.models

/** One page of a section's live feed (`v2/s/{id}/live_feeds.json`, LiveFeedApi). Nothing in the app reads a field of it yet, so it holds none. */
class LiveFeedListResponse
