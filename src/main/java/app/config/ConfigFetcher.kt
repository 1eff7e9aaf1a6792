package app.config

/** The user's schools, as the events page names their loader. */
typealias ConfigFetcher = usecase.ConfigFetcher
