/*
 * Bundles a MessagesHelper and a ServiceHolder as the remote and local sources.
 */
package app.repository

import app.messages.sync.MessagesHelper
import app.shared.ServiceHolder

class RepositoryDataSources(
    val remoteDataSource: MessagesHelper,
    val localDataSource: ServiceHolder
)
