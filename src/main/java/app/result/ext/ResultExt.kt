package app.result.ext

import app.result.Success

/** Whether [result] is a [Success]. */
fun isSuccess(result: Any?): Boolean = result is Success
