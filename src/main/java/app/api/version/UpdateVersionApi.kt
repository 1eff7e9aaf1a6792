/*
 * Declares one suspending call that sends an UpdateVersionDTO to the users app_version endpoint.
 */
package app.api.version

import Hv.S_2
import Kv.a_2
import Kv.p_2
import com.branelor.auth.v2.provider.repository.remote.api.models.UpdateVersionDTO

interface UpdateVersionApi {
    @p_2("api/v1/users/app_version")
    suspend fun updateAppVersion(@a_2 request: UpdateVersionDTO): S_2<Unit>
}
