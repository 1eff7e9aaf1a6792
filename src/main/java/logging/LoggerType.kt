package logging

/**
 * The tracking locators' logger: where a locator reports a failure.
 */
interface LoggerType {
    fun error(message: String)
}
