package com.branelor.pbis.provider.repository.remote.api.models

// The bodies of BehaviorApi's answers. Nothing in the app reads a field of them yet, so they hold none.

/** `v2/behaviors/students/{user_id}`: a student's behaviour. */
class BehaviorStudentResponseDTO

/** `v2/behaviors/students/{user_id}/incentives`: a page of a student's incentives in a class. */
class IncentivesResponseDTO

/** `v1/classes/{classId}/behaviors/incentives`: a class's incentives. */
class ClassIncentivesResponseDTO

/** `v1/classes/{classId}/behaviors/{studentUserId}/notes`: a page of the notes on a student in a class. */
class NotesResponseDTO
