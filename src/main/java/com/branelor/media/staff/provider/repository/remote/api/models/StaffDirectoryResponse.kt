package com.branelor.media.staff.provider.repository.remote.api.models

import com.branelor.api.models.PagingMeta

/** A page of the staff directory as the backend sends it: its members under any of three keys, and the page's meta. */
data class StaffDirectoryResponse(
    val directory: List<StaffMemberResponse>?,
    val directories: List<StaffMemberResponse>?,
    val results: List<StaffMemberResponse>?,
    val meta: PagingMeta?,
)

/** A staff member as the backend sends it; first and last may be missing, then they come from the full name. */
data class StaffMemberResponse(
    val id: String?,
    val avatar: String?,
    val first: String?,
    val last: String?,
    val fullName: String?,
    val email: String?,
    val phoneNumber: String?,
    val link: String?,
    val title: String?,
    val department: String?,
    val filterColor: String?,
)
