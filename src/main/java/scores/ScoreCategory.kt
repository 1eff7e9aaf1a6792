package scores

/** The list of the athletics page: the games played (their scores) or those to come (the schedule); [path] names it in the request. */
enum class ScoreCategory(val path: String) {
    SCORES("scores"),
    SCHEDULE("schedule"),
}
