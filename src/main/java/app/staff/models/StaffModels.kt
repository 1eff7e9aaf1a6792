package app.staff.models

import com.branelor.api.models.PagingMeta

/** A staff member of the directory. */
data class StaffMemberModel(
    val id: Long,
    val avatar: String,
    val first: String,
    val last: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val link: String,
    val title: String,
    val department: String,
    val filterColor: String,
)

/** A page of the staff directory: its paging and its members. */
data class StaffDirectoryModel(val meta: PagingMeta, val members: List<StaffMemberModel>)
