package converters

import com.branelor.global.messages.ui.models.BranelorUserUI

/** The user as a family member of the school [schoolId]: their chat id is the school's and theirs joined by [separator]. */
fun BranelorUserUI.toUserModel(separator: String, schoolId: String): BranelorUserUI =
    copy(userId = schoolId + separator + userId.substringAfter(separator), schoolIds = listOf(schoolId))

/** The same user in a family section's list. */
fun BranelorUserUI.toUserSummary(separator: String, schoolId: String): BranelorUserUI = toUserModel(separator, schoolId)
