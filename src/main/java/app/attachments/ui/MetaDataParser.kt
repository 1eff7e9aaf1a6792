package app.attachments.ui

import java.net.URL

/** What a link's page says of itself: its title. */
class LinkMetaData(val title: String)

/** Reads the page at [url] (a blocking call) for its title; null when it can't be read or has none. */
fun MetaDataParser(url: String): LinkMetaData? = runCatching {
    val page = URL(url).openStream().bufferedReader().use { it.readText() }
    Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        .find(page)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }?.let(::LinkMetaData)
}.getOrNull()
