package com.branelor.api.models

/** A list's paging: its number of pages and of items. */
data class PagingMeta(val totalPages: Int, val totalCount: Int)
