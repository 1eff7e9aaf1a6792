/*
 * Runs one of many small bodies when invoked, chosen by the switch value given at construction,
 * and returns that body's result. Each switch value fixes the type that target must have, and the
 * body casts target to it. A mismatched pair therefore throws ClassCastException when invoke runs,
 * not at construction. Some bodies compute and return a value, and some only cause side effects
 * and return Unit. Cases 5, 9 and 15 build an object, store it on a field of target and then
 * return it. Switch values with no case of their own fall through to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.messages

import android.webkit.WebResourceError
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import binding.LazySlot
import channels.ChannelStateLoader
import client.ChatClient
import collections.ItemCollection
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment
import com.branelor.global.messages.ui.usermetadata.SharedRoomsFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataFragment
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.media.organization.ui.ChangeOrganizationFavoritesFragment
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.gms.internal.measurement.w1_2
import common.ConfigProvider
import common.FormErrorsState
import common.ZipEntryFilter
import config.Config
import documents.DocumentSource
import events.Event
import fields.FieldErrorsState
import formatting.FormatRequest
import formatting.TextFormatter
import input.InputErrorsState
import menu.MenuSource
import network.ApiClient
import network.NetworkModule
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import providers.ValueProvider
import source.SourceProvider
import tasks.ScopedTask
import tasks.TaskRunner
import wrappers.ProviderWrapper
import java.io.File
import java.net.URI
import java.util.Collections

/**
 * target is nullable, but every branch casts it with as to a non-null type, so a null target
 * throws whatever the switch value is.
 */
public class CaseSupplier(private val target: Any?, private val switch: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (switch) {
            0 -> (target as ChatClient).getCurrentUser()
            1 -> {
                val owner = target as FrameworkSQLiteOpenHelper
                val name = owner.name
                // A named database with useNoBackupDirectory set is opened at an absolute path
                // under the context's no-backup directory, which keeps the file out of backups.
                // Otherwise the name goes through unchanged, and a null name gives an in-memory
                // database.
                val helper = if (name != null && owner.useNoBackupDirectory) {
                    val noBackupFilesDir = owner.context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        owner.context,
                        absolutePath,
                        m4.d_2(15),
                        owner.callback,
                        owner.allowDataLossOnRecovery,
                    )
                } else {
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        owner.context,
                        owner.name,
                        m4.d_2(15),
                        owner.callback,
                        owner.allowDataLossOnRecovery,
                    )
                }
                // The write-ahead logging flag is applied after construction, so the new helper
                // matches the owner's setting.
                helper.setWriteAheadLoggingEnabled(owner.writeAheadLoggingEnabled)
                helper
            }
            2 -> {
                w1_2.A(target as AddMembersFragment).f()
                // Unit is returned explicitly because the value of the when expression is the
                // result of invoke.
                Unit
            }
            3 -> {
                w1_2.A(target as ThreadInfoFragment).f()
                Unit
            }
            // True when no entry holds any error.
            4 -> (target as FormErrorsState).errors.values.all { it.isEmpty() }
            5 -> {
                val builder = (target as ConfigProvider).builder
                val name = builder.name
                val title = builder.title
                val description = builder.description
                val identifier = builder.identifier
                val client = builder.client
                val service = builder.service
                val store = builder.store
                val tracker = builder.tracker
                // The new Config is stored on the builder's instance field before it is returned,
                // so the builder holds the same object the caller receives.
                Config(service, store, tracker, client, name, title, description, identifier).also {
                    builder.instance = it
                }
            }
            6 -> {
                val loader = target as ChannelStateLoader
                // load is handed over as a lambda tied to the loader's scope rather than called
                // here.
                ScopedTask(loader.scope) { loader.load() }
            }
            // A request without its own formatter gets a new TextFormatter(7).
            7 -> {
                val request = target as FormatRequest
                (request.formatter ?: TextFormatter(7)).format(request.value)
            }
            // Drops a leading and a trailing empty line.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val lines = target as ArrayList<CharSequence>
                if (lines.isEmpty()) {
                    emptyList()
                } else {
                    // For example, lines ["", "a", ""] give subList(1, 2), which is ["a"]. The
                    // size check stops a lone empty line from giving start 1 past end 0: [""]
                    // yields subList(0, 0), which is empty. The result is a view backed by the
                    // target list, not a copy.
                    lines.subList(
                        if (lines.first().length == 0 && lines.size > 1) 1 else 0,
                        if (lines.last().length == 0) lines.lastIndex else lines.lastIndex + 1,
                    )
                }
            }
            9 -> {
                val slot = target as LazySlot
                // Like case 5, the wrapper is stored on the slot before it is returned.
                ProviderWrapper(slot.source as SourceProvider).also { slot.instance = it }
            }
            10 -> {
                val refreshEvent = (target as ChangeOrganizationFavoritesFragment).viewModel.refreshEvent
                // Each call assigns a new Event built around a fresh payload object.
                refreshEvent.value = Event(Any(), false)
                Unit
            }
            // apply writes the flag asynchronously, and the write is not waited for here.
            11 -> {
                (target as SchoolsMenuBottomSheetDialog).viewModel.preferences.sharedPreferences.edit()
                    .putBoolean("select_your_schools_seen", true)
                    .apply()
                Unit
            }
            12 -> {
                w1_2.A(target as ThreadSettingsFragment).f()
                Unit
            }
            // Class path roots: plain directories and the jars that carry a manifest.
            13 -> {
                val fileSystem = target as ResourceFileSystem
                val classLoader = fileSystem.classLoader
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // getResources("") lists the class loader's root locations. Only file: URLs are
                // kept, each as a directory on the system file system.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        fileSystem.systemFileSystem to File(url.toURI()).toOkioPath()
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val zipRoots = ArrayList<Pair<FileSystem, Path>>()
                // Every jar that carries a manifest is found through this resource. For
                // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4, separatorIndex) cuts
                // off the jar: prefix and everything from the ! on, leaving file:/libs/a.jar. That
                // path is opened as a zip and paired with the resource root. Locations that lack !
                // or do not start with jar:file: are skipped.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val location = url.toString()
                    var root: Pair<FileSystem, Path>? = null
                    if (location.startsWith("jar:file:", false)) {
                        val separatorIndex = location.indexOf("!")
                        if (separatorIndex != -1) {
                            val zipPath = File(URI.create(location.substring(4, separatorIndex))).toOkioPath()
                            root = openZip(zipPath, fileSystem.systemFileSystem, ZipEntryFilter(15)) to
                                ResourceFileSystem.ROOT
                        }
                    }
                    if (root != null) {
                        zipRoots.add(root)
                    }
                }
                // Directory roots come before zip roots in the returned list.
                fileRoots + zipRoots
            }
            14 -> w1_2.S(target as DocumentSource)
            15 -> {
                val holder = (target as NetworkModule).clientHolder
                val converter = holder.converter
                val endpoint = holder.endpoint
                val httpClient = holder.httpClient
                // This follows the same pattern as case 5: the new ApiClient is stored on the
                // holder and then returned.
                ApiClient(httpClient, converter, endpoint).also { holder.client = it }
            }
            16 -> (target as ValueProvider).get()
            17 -> {
                (target as RoomsFormsFragment).viewModel.onMenuOpened(MenuSource.TOP_HEADER)
                Unit
            }
            18 -> (target as TaskRunner).delegate.execute()
            19 -> {
                w1_2.A(target as SharedRoomsFragment).f()
                Unit
            }
            20 -> {
                w1_2.A(target as UserMetadataFragment).f()
                Unit
            }
            // The text after the fixed prefix comes from the error's own toString.
            21 -> "The load failed due to an unknown error: " + (target as WebResourceError)
            // Builds the file provider authority from the package name plus .fileprovider, for
            // example org.sample.app.fileprovider.
            22 -> "${(target as ImageEditorActivity).applicationContext.packageName}.fileprovider"
            // This is the same test as case 4 on a different state type. An empty errors map also
            // yields true, since all over no elements is true.
            23 -> (target as InputErrorsState).errors.values.all { it.isEmpty() }
            24 -> {
                val fragment = target as RoomsFormsDetailsFragment
                // Answers are cleared before refresh, so the refresh starts with no answers.
                fragment.viewModel.answers.clear()
                fragment.viewModel.refresh()
                Unit
            }
            25 -> (target as ItemCollection).size
            26 -> (target as FieldErrorsState).errors.values.all { it.isEmpty() }
            27 -> {
                val dialog = target as SelectionBottomSheetDialog
                val viewModel = dialog.viewModel
                // The current selection is read first and then confirmed. After that, the current
                // items become the saved items.
                val selectedItems = dialog.viewModel.selection.value
                viewModel.confirmedSelection.update(selectedItems)
                viewModel.savedItems = viewModel.currentItems
                Unit
            }
            28 -> {
                (target as y2.i_2).m = null
                Unit
            }
            else -> y2.e0_2.j(target as y2.r0_2)
        }
    }
}
