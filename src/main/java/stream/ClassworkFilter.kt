package stream

/** Which of a class's classwork is listed (the server's filter, sent by name); new lists start with the work created. */
enum class ClassworkFilter { FILTER_CREATED }
