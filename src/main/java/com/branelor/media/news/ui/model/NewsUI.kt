package com.branelor.media.news.ui.model

import java.io.Serializable

/**
 * A news article as the news page shows it, in the order the news paging source builds it; the gallery images and
 * the cover image are read by the details dialog. Serializable, so the details dialog's arguments can carry it.
 */
data class NewsUI(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val date: String?,
    val imageUrl: String?,
    val author: String?,
    val link: String?,
    val sourceName: String?,
    val category: String?,
    val tags: List<String>?,
    val galleryImages: List<String> = emptyList(),
    val coverImage: String? = null,
) : Serializable
