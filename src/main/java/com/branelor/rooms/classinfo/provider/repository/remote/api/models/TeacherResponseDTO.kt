package com.branelor.rooms.classinfo.provider.repository.remote.api.models

/** A class's teacher as the backend sends it (any field may be missing). */
data class TeacherResponseDTO(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatarUrl: String?,
    val entityType: String?,
    val classCount: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val archivedAt: String?,
)
