package main

/** The main screen's tabs, in the order they are shown. */
enum class MainTab {
    FEED,
    ROOMS,
    MESSAGES,
    MORE,
}
