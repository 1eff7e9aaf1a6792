package app.search

import kotlinx.coroutines.flow.MutableStateFlow

/** How many items the latest contacts search found. */
class SearchTotalItemsState(val totalItems: MutableStateFlow<Int> = MutableStateFlow(0))
