package app.usecase

/** One action of the thread settings on a channel (cid "type:id"), done on the chat client. */
fun interface UseCase {
    suspend operator fun invoke(cid: String): Any?
}
