/*
 * Resolves a dependency from the client's factories or plugins, then has a channel state handler
 * start watching one channel. The state handler is built first. The dependency is resolved next,
 * and any failure there throws before a channel request is built. The cid is then split into type
 * and id, and a watch request capped at messageLimit messages is sent. The function returns
 * whatever the handler's watchChannel call returns, untyped as Any?.
 */
package app.chat.client

import cid.CidParser
import client.ChatClient
import dependency.Dependency
import factory.DependencyFactory
import io.getstream.chat.android.models.InitializationState
import log.ChatLoggerHolder
import log.LogLevel
import pagination.MessageLimitConfig
import plugin.ChatPlugin
import resolver.ClientPlugin
import scope.DependencyScope
import state.channelStateFlow
import types.TypeChecks

internal suspend fun ChatClient.channelWatchSuspend(
    scope: DependencyScope,
    cid: String,
    messageLimit: Int,
): Any? {
    val stateHandler = channelStateFlow(this, scope)

    // The loggable check comes before the call, so the interpolated message is only built when
    // DEBUG output is enabled for this tag.
    if (ChatLoggerHolder.validator.isLoggable(LogLevel.DEBUG, "Chat:Client")) {
        ChatLoggerHolder.logger.log(
            LogLevel.DEBUG,
            "Chat:Client",
            "[resolveDependency] DR: ${ChatPlugin::class.simpleName}, T: ${Dependency::class.simpleName}",
            null,
        )
    }
    // The resolver is looked up among the factories first, then among the plugins.
    val resolvedDependency: Any = when {
        // The branch depends only on how ChatPlugin relates to the two resolver kinds. If it
        // matches neither, the else branch throws.
        TypeChecks.isSubclassOf(ChatPlugin::class, DependencyFactory::class) -> {
            if (ChatLoggerHolder.validator.isLoggable(LogLevel.VERBOSE, "Chat:Client")) {
                ChatLoggerHolder.logger.log(
                    LogLevel.VERBOSE,
                    "Chat:Client",
                    "[resolveFactoryDependency] F: ${ChatPlugin::class.simpleName}, T: ${Dependency::class.simpleName}",
                    null,
                )
            }
            // The first registered factory that is a ChatPlugin is used. A missing factory and a
            // null resolution each throw IllegalStateException through error().
            val factory = pluginFactories.firstOrNull { it is ChatPlugin }
                ?: error("Factory '${ChatPlugin::class.qualifiedName}' was not found. Did you init it within ChatClient?")
            factory.resolveDependency(Dependency::class)
                ?: error("Dependency '${Dependency::class.qualifiedName}' was not resolved by factory '${ChatPlugin::class.qualifiedName}'")
        }

        TypeChecks.isSubclassOf(ChatPlugin::class, ClientPlugin::class) -> {
            if (ChatLoggerHolder.validator.isLoggable(LogLevel.VERBOSE, "Chat:Client")) {
                ChatLoggerHolder.logger.log(
                    LogLevel.VERBOSE,
                    "Chat:Client",
                    "[resolvePluginDependency] P: ${ChatPlugin::class.simpleName}, T: ${Dependency::class.simpleName}",
                    null,
                )
            }
            val state = initializationState
            // The plugin path needs the client to have reached COMPLETE initialization. Any other
            // state is logged at ERROR and throws before plugins are searched.
            if (state != InitializationState.COMPLETE) {
                if (ChatLoggerHolder.validator.isLoggable(LogLevel.ERROR, "Chat:Client")) {
                    ChatLoggerHolder.logger.log(
                        LogLevel.ERROR,
                        "Chat:Client",
                        "[resolvePluginDependency] failed (initializationState is not COMPLETE): $state ",
                        null,
                    )
                }
                error("ChatClient::connectUser() must be called before resolving any dependency")
            }
            val plugin = plugins.firstOrNull { it is ChatPlugin }
                ?: error("Plugin '${ChatPlugin::class.qualifiedName}' was not found. Did you init it within ChatClient?")
            plugin.resolveDependency(Dependency::class)
                ?: error("Dependency '${Dependency::class.qualifiedName}' was not resolved by plugin '${ChatPlugin::class.qualifiedName}'")
        }

        else -> error("Unsupported dependency resolver: ${ChatPlugin::class}")
    }
    // A resolved value that is not a Dependency fails here with ClassCastException.
    val chatDependency = resolvedDependency as Dependency

    val taggedLogger = stateHandler.logger
    if (taggedLogger.validator.isLoggable(LogLevel.DEBUG, taggedLogger.tag)) {
        taggedLogger.logger.log(
            LogLevel.DEBUG,
            taggedLogger.tag,
            "[watchChannel] cid: $cid, messageLimit: $messageLimit, userPresence: false",
            null,
        )
    }
    val (channelType, channelId) = CidParser.parse(cid)
    val request = MessageLimitConfig(messageLimit).toRequest(false)
    // These flags are set after toRequest, so they override whatever it set: the request watches
    // the channel instead of refreshing it.
    request.refresh = false
    request.watch = true
    return stateHandler.watchChannel(channelType, channelId, request)
}
