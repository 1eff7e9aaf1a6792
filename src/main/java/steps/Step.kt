package steps

/**
 * A step whose suspending [execute] app.chat.coroutine.StepContinuation resumes (its frame; it hands [arg] null on
 * resumption and the step reads its progress from the frame). Nothing in the build implements one.
 */
interface Step {
    suspend fun execute(arg: Any?): Any?
}
