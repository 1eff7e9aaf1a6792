package mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's time zone name from what the use case observes; none is an empty string. */
fun getUserTimeZone(userTimeZone: Flow<Any?>): Flow<String> = userTimeZone.map { it as? String ?: "" }
