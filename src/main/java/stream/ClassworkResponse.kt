package stream

/** A page of a class's classwork from the server, with the tokens of the pages before and after it (empty at the ends). */
class ClassworkResponse(val items: List<ClassworkListItem>, val previous: String, val next: String)

/** One entry of the classwork page: an assignment, or another kind of post (no assignment, [message] null). */
class ClassworkListItem(val message: StreamAssignment?)
