package app.threads

import app.search.SearchTotalItemsState

/** The total that the contacts search last found (the contacts' data source sets it with each first page). */
class GetSearchTotalItemsUseCase(val repository: Repository) {
    class Repository(val cache: Cache)

    class Cache(val searchTotals: Any = SearchTotalItemsState())
}
