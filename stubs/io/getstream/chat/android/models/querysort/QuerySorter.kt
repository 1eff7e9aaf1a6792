// Replacement for the query sorts of Stream's chat SDK (io.getstream.chat.android.models.querysort), not served
// here: a sort by named model fields (see fieldValue) that the in-memory ChatClient applies to query results.
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.fieldValue

interface QuerySorter<T : Any> {
    val comparator: Comparator<in T>
}

enum class SortDirection { ASC, DESC }

class QuerySortByField<T : Any>(val sortSpecifications: List<Pair<String, SortDirection>> = emptyList()) : QuerySorter<T> {

    fun asc(fieldName: String): QuerySortByField<T> = QuerySortByField(sortSpecifications + (fieldName to SortDirection.ASC))

    fun desc(fieldName: String): QuerySortByField<T> = QuerySortByField(sortSpecifications + (fieldName to SortDirection.DESC))

    override val comparator: Comparator<in T> = Comparator { a, b ->
        for ((field, direction) in sortSpecifications) {
            val order = compareValues(fieldValue(a, field) as? Comparable<Any>, fieldValue(b, field) as? Comparable<Any>)
            if (order != 0) return@Comparator if (direction == SortDirection.ASC) order else -order
        }
        0
    }

    companion object {
        @JvmStatic fun <T : Any> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>().asc(fieldName)
        @JvmStatic fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>().desc(fieldName)
    }
}
