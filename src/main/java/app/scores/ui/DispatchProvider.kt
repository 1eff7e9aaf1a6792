/*
 * Wraps a source object and a kind number into a no-argument function whose invoke runs one of
 * many unrelated small tasks, selected by kind. Each branch casts source to the type that branch
 * expects. A source that does not match its kind therefore throws ClassCastException, or
 * NullPointerException for a null source. Several branches build objects and also store them back
 * on their holder: SQL-backed ChatFlowQuery instances, paging sources and a user-agent style
 * string. Others navigate, toggle flags or views, hash, or unwrap values. Branches with nothing to
 * produce return Unit, and any kind outside 1 to 28 is treated as a DomainResult.Success whose
 * data is returned.
 */
package app.scores.ui

import M3.K_2
import a4.W
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.ToggleButton
import app.flow.suspend.RoomsFeatureFlags
import attribution.AttributionBindingB
import binders.ArgBinder
import chat.ChatSharedViewModel
import chat.FlowEmitTask
import chatdata.ChatRepository
import chatdb.ChatFlowQuery
import chatinfo.ChatInfoSource
import chatmodels.ChatInfo
import app.chat.thread.ChatMessageMapper
import chatui.ChatThreadHolder
import app.chat.thread.MessagesThreadViewModel
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.global.messages.ui.messagethreadlist.MessageThreadListFragment
import com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived.HiddenAndArchivedThreadFragment
import com.branelor.global.messages.ui.pinnedmessages.PinnedMessagesFragment
import com.google.android.gms.internal.measurement.w1_2
import contexts.ContextHolder
import domain.DomainResult
import app.paging.MultiFeedPagingSource
import flags.FlagHolder
import forms.FeedOwner
import formsdomain.GetActiveFormsV2OnFormsPageUseCase
import formsmapping.FormsV2Mapper
import io.getstream.chat.android.models.User
import java.io.InputStream
import owners.OwnerHolder
import paging.PagedDataHolder
import app.paging3.PagedDataSource
import queries.Args
import queries.QueryParams
import requests.Request
import scopes.ScopeProvider
import serviceapi.Service
import app.factory.ServiceFactory
import servicewrappers.ServiceWrapper
import signin.AddMembersEvent
import signin.CloseChatSnackBarActionEvent
import signin.ErrorEvent
import signin.SignInViewModel
import app.subscriptions.ContextFactory
import users.UserHolder
import app.viewmodel.e0_2
import yu.G_2
import yu.Q_2
import yu.l0_2

/**
 * Runs one of several small tasks against [source], chosen by [kind].
 */
class DispatchProvider(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The empty string is the fallback for the thread id (kind 19).
        var s: String = ""
        // Every branch returns from inside the when, so nothing runs after it.
        when (kind) {
            1 -> {
                val content = (source as ss.c_2) as fs.h_2
                // A non-zero content.a means d is treated as an InputStream and converted through
                // Ju.b_2 and Bs.e_2. Zero returns d as is, cast to the ktor type.
                return if (content.a != 0) {
                    val inputStream = content.d as InputStream
                    Bs.e_2(Ju.b_2(inputStream), Fu.d_2.C)
                } else {
                    content.d as io.ktor.utils.io.p_2
                }
            }

            2 -> {
                val job = (source as f4.g_2).h
                // When h is null the safe call skips the call, and Unit is returned either way.
                job?.n(null)
                return Unit
            }

            3 -> {
                val signInViewModel = source as SignInViewModel
                val event: Any = AddMembersEvent

                if (event != CloseChatSnackBarActionEvent) {
                    // The analytics event is logged before the ErrorEvent carrying the model's
                    // requestCode is handed, inside a FlowEmitTask on the model's events, to
                    // G_2.C.
                    signInViewModel.analyticsLogger.logEvent("sign_in_button_clicked")
                    G_2.C(
                        e0_2.k(signInViewModel),
                        null,
                        null,
                        FlowEmitTask(
                            signInViewModel.events,
                            ErrorEvent(signInViewModel.requestCode),
                            null
                        ),
                        3
                    )
                }

                return Unit
            }

            4 -> {
                (source as l0_2).j()
                return Unit
            }

            5 -> return (source as hs.d_2).a()

            6 -> {
                val flags = (source as FlagHolder).flags
                val prop = RoomsFeatureFlags.flagProperties[4]
                // The delegate's setValue is called directly with flags as the receiver and the
                // KProperty at index 4 of flagProperties, writing false.
                flags.flaggedMessagesFlag.setValue(flags, prop, false)
                return Unit
            }

            7 -> {
                // Returns the current user's id, or null when userFlow holds no user.
                val user = (source as UserHolder).source.userFlow.value as User?
                return user?.id
            }

            8 -> {
                val navController = w1_2.A(source as MessageThreadListFragment)
                val uri = Uri.parse("global-messages://contacts")
                // The contacts deep link is passed with a K_2 options object to the controller
                // resolved from the fragment.
                navController.e(
                    gs.c_2(18, uri, null, null),
                    K_2(
                        false,
                        false,
                        -1,
                        false,
                        false,
                        2130771997,
                        2130771999,
                        2130771999,
                        2130771998
                    )
                )

                return Unit
            }

            9 -> {
                val task = source as hs.b_2

                return io.ktor.utils.io.K_2.g(
                    yu.e0_2.A,
                    Q_2.b,
                    hs.a_2(task.c, task, null),
                    2
                )
            }

            10 -> {
                val lifecycleHost = source as j4.e_2
                lifecycleHost.lifecycle.a(j4.b_2(lifecycleHost))

                return Unit
            }

            11 -> {
                val holder = source as X4.v_2
                return holder.a.d.value as b5.j_2
            }

            12 -> {
                val value = (source as ScopeProvider).currentValue()
                return Bu.t_2.c(value)
            }

            13 -> {
                val navController = w1_2.A(source as HiddenAndArchivedThreadFragment)
                // Kinds 13 and 27 do the same thing for different fragments: they call f() on the
                // fragment's controller and return Unit.
                navController.f()
                return Unit
            }

            14 -> {
                val pagedDataHolder = source as PagedDataHolder

                // A new PagedDataSource is created on every call and stored on the holder before
                // being returned, so the holder always references the most recent one. Kinds 21
                // and 26 follow the same pattern.
                return PagedDataSource(
                    pagedDataHolder.serviceHolder, pagedDataHolder.sourceKind
                ).also { pagedDataHolder.dataSource = it }
            }

            15 -> {
                val user = source as User
                // Integer addition wraps on overflow. For example, a hashCode of 100000000 gives
                // 2169068523, which wraps to -2125898773. Kind 16 adds its offset the same way.
                return user.id.hashCode() + 2069068523
            }

            16 -> {
                val request = source as Request
                return request.hashCode() + 356878952
            }

            17 -> {
                val viewModel = (source as MessagesListFragment).sharedViewModel.value as ChatSharedViewModel
                return Unit
            }

            18 -> {
                val chatThreadSource = (source as ChatThreadHolder).dependencies
                val flowOfChatIds = chatThreadSource.chatInfoSource.chatInfoState.value as ChatInfoSource

                // The cast to the non-null ChatInfo throws if chatInfo is null.
                val chatId = (flowOfChatIds.chatInfo as ChatInfo).classId
                val chatThreadEntityCache = chatThreadSource.cache
                val argBinder = ArgBinder(chatId, 14)
                // Selects the chats with the current chat's class_id, newest last_message_send_at
                // first. The id is supplied through the ArgBinder rather than spliced into the SQL
                // text.
                val rawSql = W("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", argBinder)

                return ChatFlowQuery(
                    rawSql,
                    chatThreadEntityCache,
                    chatThreadEntityCache.pageHint,
                    arrayOf(
                        "ParticipantChatThreadCrossRef",
                        "ParticipantEntity",
                        "chats"
                    ), 0
                )
            }

            19 -> {
                val viewModel = source as MessagesThreadViewModel
                var threadId: String? = null
                val threadUI = viewModel.thread.value as ThreadUI?

                if (threadUI != null) {
                    threadId = threadUI.id
                }
                // If the thread value or its id is null, s keeps its initial value and that is
                // what gets bound.
                if (threadId != null) {
                    s = threadId
                }
                val messageThreadEntityCache = viewModel.repository.messageCache
                val argBinder = ArgBinder(s, 15)
                // Messages for the thread are ordered by status ascending, then newest created_at
                // first within each status.
                val rawSql = W("SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", argBinder)

                return ChatFlowQuery(
                    rawSql,
                    messageThreadEntityCache,
                    messageThreadEntityCache.pageHint,
                    arrayOf(
                        "ParticipantEntity",
                        "ReadReceiptEntity",
                        "MessageEntity"
                    ), 1
                )
            }

            20 -> {
                val binding = (source as WebViewFragment).binding
                val progressBar = binding.progressBar as ProgressBar
                progressBar.visibility = View.GONE

                return Unit
            }

            21 -> {
                // The mapper, source type and use case are read from the same feed holder that
                // then receives the new paging source.
                val feedHolder = (source as FeedOwner).feed
                val formsV2Mapper = feedHolder.mapper as FormsV2Mapper
                val feedSourceType = feedHolder.sourceType as String
                val getActiveFormsV2OnFormsPageUseCase = feedHolder.dataSource as GetActiveFormsV2OnFormsPageUseCase

                return MultiFeedPagingSource(
                    getActiveFormsV2OnFormsPageUseCase,
                    formsV2Mapper,
                    feedSourceType
                ).also { feedHolder.pagingSource = it }
            }

            // Builds a string in the form appName / appIdentifier(versionCode); installer;
            // (manufacturer; model; SDK sdkInt; Android release).
            22 -> {
                val contextFactory = (source as ContextHolder).contextFactory as ContextFactory
                var obj: Any?
                val context = contextFactory.context

                val userAgentManager = context.packageManager
                val appIdentifier = contextFactory.appIdentifier()
                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    // longVersionCode exists only from API 28. Older devices use the int
                    // versionCode, and any failure, such as an unknown package, yields
                    // "versionCodeNotFound".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        obj = packageInfo.longVersionCode.toString()
                    } else {
                        obj = packageInfo.versionCode.toString()
                    }
                } catch (th: Throwable) {
                    obj = null
                }
                var str = obj as String?
                if (str == null) {
                    str = "versionCodeNotFound"
                }
                val appName = contextFactory.appName()
                val manufacturer = Build.MANUFACTURER
                val model: String = Build.MODEL
                val sdkInt = Build.VERSION.SDK_INT
                val release = Build.VERSION.RELEASE
                var installingPackageName: Any?
                try {
                    // getInstallSourceInfo is used from API 30 and getInstallerPackageName before
                    // that. A null installer or any exception gives "StandAloneInstall".
                    installingPackageName = if (sdkInt >= Build.VERSION_CODES.R) {
                        context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                    } else {
                        context.packageManager.getInstallerPackageName(context.packageName)
                    }
                } catch (th2: Throwable) {
                    installingPackageName = null
                }
                var str2 = installingPackageName as String?
                if (str2 == null) {
                    str2 = "StandAloneInstall"
                }
                val d = StringBuilder()
                d.append(appName)
                d.append(" / ")
                d.append(appIdentifier)
                d.append("(")
                d.append(str)
                d.append(")")
                d.append("; ")
                d.append(str2)
                d.append("; ")
                d.append("(")
                d.append(manufacturer)
                d.append("; ")
                d.append(model)
                d.append("; ")
                d.append("SDK")
                d.append(" ")
                d.append(sdkInt)
                d.append("; ")
                d.append("Android")
                d.append(" ")
                d.append(release)
                d.append(")")
                // The assembled string passes through ContextFactory.sanitize before being
                // returned.
                return ContextFactory.sanitize(d.toString())
            }

            23 -> {
                val queryParamHolder = source as Args
                // The seven fields are copied positionally, so their order must match QueryParams'
                // constructor.
                return QueryParams(
                    queryParamHolder.chatClient,
                    queryParamHolder.sort,
                    queryParamHolder.filter,
                    queryParamHolder.limit,
                    queryParamHolder.offset,
                    queryParamHolder.messageLimit,
                    queryParamHolder.pagination
                )
            }

            24 -> {
                val serviceFactory = source as ServiceFactory
                // The factory is invoked on every call, so each call gets a new ServiceWrapper
                // around a freshly produced Service.
                return ServiceWrapper(serviceFactory.invoke() as Service)
            }

            25 -> {
                val binding = source as AttributionBindingB
                (binding.toggleButton as ToggleButton).isChecked = false

                return Unit
            }

            26 -> {
                val feedHolder = (source as OwnerHolder).feed
                val mapper = feedHolder.mapper as ChatMessageMapper
                val sourceType = feedHolder.sourceType as String
                val repository = feedHolder.dataSource as ChatRepository

                return MultiFeedPagingSource(repository, mapper, sourceType).also { feedHolder.pagingSource = it }
            }

            27 -> {
                val fragment = source as PinnedMessagesFragment
                val navController = w1_2.A(fragment)
                navController.f()

                return Unit
            }

            28 -> {
                // Kind 28 returns source unchanged.
                return source
            }

            else -> {
                val result = source as DomainResult<*>
                // For a DomainResult that is not a Success, the second cast throws
                // ClassCastException instead of returning null.
                return (result as DomainResult.Success<*>).data
            }
        }
    }
}
