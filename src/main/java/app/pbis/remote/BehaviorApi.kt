/*
 * Declares suspend calls for a student's behavior, incentives and notes, each returning its DTO
 * wrapped in S_2. Each f_2 value is a relative path, whose braced names are filled by the s_2
 * parameters of the same name.
 */
package app.pbis.remote

import Hv.S_2
import Kv.f_2
import Kv.s_2
import Kv.t_2
import com.branelor.pbis.provider.repository.remote.api.models.BehaviorStudentResponseDTO
import com.branelor.pbis.provider.repository.remote.api.models.ClassIncentivesResponseDTO
import com.branelor.pbis.provider.repository.remote.api.models.IncentivesResponseDTO
import com.branelor.pbis.provider.repository.remote.api.models.NotesResponseDTO

interface BehaviorApi {
    @f_2("v2/behaviors/students/{user_id}")
    suspend fun getBehaviorStudent(
        @s_2("user_id") studentUserId: Int,
    ): S_2<BehaviorStudentResponseDTO>

    /**
     * Student id is an Int here, and page_token and page_size are nullable Ints, while course_id
     * must be given.
     */
    @f_2("v2/behaviors/students/{user_id}/incentives")
    suspend fun getStudentIncentives(
        @s_2("user_id") studentUserId: Int,
        @t_2("page_token") pageToken: Int?,
        @t_2("page_size") pageSize: Int?,
        @t_2("course_id") classId: String,
    ): S_2<IncentivesResponseDTO>

    @f_2("v1/classes/{classId}/behaviors/incentives")
        suspend fun getClassIncentives(
        @s_2("classId") classId: String,
    ): S_2<ClassIncentivesResponseDTO>

    /**
     * Unlike the v2 calls, both ids and page_token are Strings here, and page_token is non-null.
     */
    @f_2("v1/classes/{classId}/behaviors/{studentUserId}/notes")
        suspend fun getClassStudentNotes(
        @s_2("classId") classId: String,
        @s_2("studentUserId") studentUserId: String,
        @t_2("page_token") pageToken: String,
        @t_2("page_size") pageSize: Int?,
    ): S_2<NotesResponseDTO>
}
