/*
 * Builds the Compose UI for an announcement detail bottom sheet and keeps several static helpers
 * alongside it. AnnouncementDetailSheet sends a first OnRefresh to the view model, collects its
 * state and hosts AnnouncementDetailContent inside a ModalBottomSheet. AnnouncementDetailContent
 * picks readme or instruction text, draws a header with a readme toggle, and then shows
 * AnnouncementCardContent, ErrorState or LoadingPlaceholder depending on the result. User actions
 * travel back up as AnnouncementEvent values or attachment callbacks. The remaining helpers wrap
 * autofill content hints, copy Kotlin reflection parameter descriptors, find a Java static scope
 * up a class hierarchy, and XOR an okio buffer with a repeating key.
 */
package app.announcements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.announcements.detail.AnnouncementEvent
import app.announcements.detail.AnnouncementIcons
import app.announcements.detail.AnnouncementState
import app.announcements.detail.AssignmentViewModel
import app.callbacks.ConfirmDialog
import app.attachments.AttachmentKind
import app.chat.attachments.AttachmentsGroup
import app.compose.util.UiUtils
import app.compose.util.collectAsStateToolKit
import app.concurrent.Listener
import app.concurrent.ResolvableFuture
import app.concurrent.Waiter
import app.core.result.ResultFailure
import app.core.result.ResultSuccess
import app.core.result.dataOrNull
import app.feed.ui.AnnouncementUi
import app.feed.ui.AuthorUi
import app.subscriptions.SectionParams
import app.ui.common.AppTypography
import app.ui.common.AppUiUtils
import app.ui.common.CloseButton
import app.ui.common.DrawableIcon
import app.ui.common.LocalProvidedMessageRef
import app.ui.common.ShimmerEffect
import app.ui.common.TextView
import app.ui.expandable.ExpandableTextStateFactory
import app.ui.text.ExpandableTextState
import app.ui.typography.AppColors
import ui.typography.TypographyDefaults
import ui.typography.TypographyTokens
import app.util.toInitials
import app.chat.attachments.ChatComposeKt
import com.branelor.attachments.ui.models.AttachmentUI
import com.google.android.gms.internal.measurement.D1_2
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module
import avatar.q_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import okio.Buffer

abstract class AnnouncementScreens {
    companion object {

        // ---- Author & date row ----
        @JvmStatic
        @Composable
        fun AuthorDateRow(
            author: AuthorUi,
            date: String,
            modifier: Modifier = Modifier
        ) {
            // The leading element is fixed at 32dp, and the name and date column takes the
            // remaining width.
            Row(modifier = modifier) {
                q_2.b(
                    avatarSize = 32.dp,
                    name = author.name.toInitials(),
                    avatar = author.avatar,
                    textColor = AppUiUtils.getPalette().primaryText,
                    color = AppUiUtils.getPalette().icon
                )
                // fillMaxWidth inside the Row takes only the width left after the leading element,
                // so the 8dp start padding is the gap between the two.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp)
                ) {
                    // The name is held to one ellipsised line so a long author name cannot push
                    // the date line down or wrap.
                    Text(
                        text = author.name,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypographyTokens.itemTitle
                    )
                    Text(
                        text = date,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTypography.current().caption
                    )
                }
            }

        }

        /**
         * Detail body of the sheet. It is a scrollable column with a header row (close button,
         * title and readme toggle), a divider, and one of three bodies chosen by the result. It
         * receives events through onEvent and does not own the announcement state.
         */
        @JvmStatic
        @Composable
        fun AnnouncementDetailContent(
            announcementId: String,
            state: AnnouncementState,
            studentName: String,
            wardId: String,
            onClose: () -> Unit,
            onEvent: (AnnouncementEvent) -> Unit,
            onOpenAttachment: (AttachmentUI, AnnouncementUi) -> Unit,
            modifier: Modifier = Modifier
        ) {

            // rememberUpdatedState lets the once-only effect below call the latest onEvent, even
            // if the caller passes a new lambda on a later recomposition.
            val currentOnEvent by rememberUpdatedState(onEvent)
            // A constant key means the effect runs once each time this content enters composition
            // and sends OnOpen just that once, not on every recomposition.
            LaunchedEffect(true) {
                currentOnEvent(AnnouncementEvent.OnOpen)
            }
            // isHide records whether the readme is being shown. It selects the toggle icon, the
            // value sent by the toggle, and whether the card draws its hero image.
            var isHide by remember { mutableStateOf(false) }
            val item: AnnouncementUi? = state.result?.dataOrNull()
            // The readme is shown when requested explicitly, otherwise when the state defaults to it
            val literateReadme = state.literateReadme
            // Traced cases: literateReadme null with readmeByDefault true gives the readme and
            // isHide true, while literateReadme false gives the instruction even when
            // readmeByDefault is true. While item is null (loading or failure) the text is the
            // empty string.
            val fullText = if (literateReadme == null) {
                if (state.readmeByDefault) {
                    isHide = true
                    item?.readme.orEmpty()
                } else {
                    isHide = false
                    item?.instruction.orEmpty()
                }
            } else if (literateReadme) {
                isHide = true
                item?.readme.orEmpty()
            } else {
                isHide = false
                item?.instruction.orEmpty()
            }
            // The state starts collapsed and ignores expand changes; the card below reads only its
            // content text, so this just carries fullText to it.
            val readMoreTextState = ExpandableTextStateFactory.rememberState(
                text = fullText,
                expanded = false,
                onExpandedChange = {}
            )

            // The sheet body is capped at 240dp and scrolls, so long announcements scroll inside
            // the sheet instead of growing it.
            Column(
                modifier
                    .fillMaxWidth()
                    .heightIn(max = 240.dp)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)


            ) {

                Row {

                    // The close button calls the same onClose that the sheet uses for its dismiss
                    // request, so both routes close in the same way.
                    CloseButton(
                        onClick = onClose,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp),
                        tint = AppUiUtils.getPalette().icon
                    )

                    // As the only weighted child in this Row, the column gets all the width the
                    // close button and toggle icon leave, whatever the 0.3f value.
                    Column(
                        modifier = Modifier.weight(0.3f)
                    ) {
                        // Type followed by the student name, or the first class name when no student name is given
                        val firstClassName = (item?.allowedClassNames ?: emptyList()).firstOrNull()
                        // Example: type "Homework" with allowedClassNames ["5A"] and an empty
                        // studentName gives "Homework | 5A". A non-empty studentName replaces the
                        // class name, and with no class names the title is the type alone.
                        val title = if (!firstClassName.isNullOrEmpty()) {
                            val className = (item?.allowedClassNames ?: emptyList()).firstOrNull()
                            item?.type + " | " + (className.takeIf { studentName.isEmpty() } ?: studentName)
                        } else {
                            item?.type.orEmpty()
                        }
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            style = TypographyTokens.screenTitle
                        )
                    }

                    // isSuccess is null while result is null, so the toggle is drawn only once a
                    // successful result exists.
                    val isSuccess = state.result?.let { it is ResultSuccess }
                    if (isSuccess == true) {
                        // Clicking sends the negated isHide as an explicit choice. Once the state
                        // carries it as literateReadme, that choice takes precedence over
                        // readmeByDefault in the selection above.
                        DrawableIcon(
                            drawableId = if (isHide) 2131231292 else 2131231219,
                            modifier = Modifier.clickable {
                                onEvent(AnnouncementEvent.ToggleReadme(!isHide))
                            },
                            tint = AppUiUtils.getPalette().icon
                        )
                    }
                }

                Divider()

                // The three branches match the result states: loaded data, a failure with retry,
                // and null before any result arrives.
                when (val result = state.result) {
                    is ResultSuccess -> {
                        AnnouncementCardContent(
                            announcement = result.data.value,
                            expandableTextState = readMoreTextState,
                            isLiterateReadm = isHide,
                            onOpenAttachment = onOpenAttachment
                        )
                    }

                    is ResultFailure -> {
                        // Retry sends the same OnRefresh the sheet sends on launch, with the same
                        // ids and isRefresh false.
                        ErrorState(
                            onRetry = {
                                onEvent(
                                    AnnouncementEvent.OnRefresh(
                                        announcementId = announcementId,
                                        wardId = wardId,
                                        isRefresh = false
                                    )
                                )
                            },
                        )
                    }

                    null -> {
                        // A null result means nothing has loaded yet, so a shimmer skeleton stands
                        // in for the card.
                        LoadingPlaceholder()
                    }
                }

            }
        }

        /**
         * Draws one loaded announcement: author row, body text, a hero image only in readme mode,
         * attachments split into an image strip and a file list, and an update label.
         */
        @JvmStatic
        @Composable
        fun AnnouncementCardContent(
            announcement: AnnouncementUi,
            expandableTextState: ExpandableTextState,
            isLiterateReadm: Boolean,
            onOpenAttachment: (AttachmentUI, AnnouncementUi) -> Unit,
            modifier: Modifier = Modifier,
        ) {


            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Author row
                AuthorDateRow(
                    author = announcement.author,
                    date = announcement.date,
                    modifier = Modifier.fillMaxWidth()
                )

                // Body text
               TextView(text = expandableTextState.content.value.text,
                   modifier = Modifier.fillMaxWidth(),
                   style = AppTypography.current().body)

                // Hero image
                if (isLiterateReadm) {
                    // The hero image is drawn only while the readme is shown and is padded by the
                    // navigation bar insets.
                    DrawableIcon(
                        drawableId = R.drawable.stud_pic,
                        modifier = Modifier.align(Alignment.Start)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                    )
                }

                // Attachments (split into images and other files)
                val images = announcement.attachments.filter { it.attachmentType == AttachmentKind.IMAGE }
                // Thumbnails are built from images in the same order, so the clicked index maps
                // straight back to images[index] for the callback.
                if (images.isNotEmpty()) {
                    val thumbs = SectionParams.immutable(images.map { it.url })
                    AttachmentsGroup(
                        attachments = thumbs,
                        modifier = Modifier.fillMaxWidth().height(222.dp),
                        onClick = { index, _ ->
                            onOpenAttachment(images[index], announcement)
                        },
                        content = AnnouncementIcons.imageContent,
                        padding = PaddingValues(horizontal = 16.dp)
                    )
                }
                // The filter is the complement of the image filter, so each attachment lands in
                // exactly one of the two groups.
                val files = announcement.attachments.filter { it.attachmentType != AttachmentKind.IMAGE }
                if (files.isNotEmpty()) {
                    // Tapping a file forwards that file together with its announcement, matching
                    // the image strip's callback shape.
                    ChatComposeKt.AttachmentFileList(files = SectionParams.immutable(files), onFileClick = { file, _ ->
                        onOpenAttachment(file, announcement)

                    })
                }

                // Label shown when the announcement has an update date
                if (announcement.updatedAt.isNotEmpty()) {
                    // Only the presence of updatedAt is checked; the label shows a fixed string
                    // resource, not the updatedAt value itself.
                    Text(
                        text = UiUtils.getString(R.string.timestamp),
                        style = TypographyDefaults.note,
                        color = AppUiUtils.getPalette().secondaryText.copy(alpha = .5f),
                    )
                }
            }


        }

        /**
         * Shimmer skeleton matching the card's top: a 32dp circle the size of the author avatar,
         * two short lines for name and date, then three full-width text lines.
         */
        @JvmStatic
        @Composable
        fun LoadingPlaceholder(
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)

            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ShimmerEffect(
                        Modifier.size(32.dp)
                            .background(AppColors.placeholder, CircleShape)

                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ShimmerEffect(
                            Modifier.width(100.dp)
                                .height(14.dp)
                                .background(AppColors.placeholder, AppUiUtils.getAppShape().cardShape)

                        )

                        ShimmerEffect(
                            Modifier.width(80.dp)
                                .height(14.dp)
                                .background(AppColors.placeholder, AppUiUtils.getAppShape().cardShape)

                        )
                    }
                }
                ShimmerEffect(
                    Modifier.fillMaxWidth()
                        .height(14.dp)
                        .background(AppColors.placeholder, AppUiUtils.getAppShape().cardShape)

                )
                ShimmerEffect(
                    Modifier.fillMaxWidth()
                        .height(14.dp)
                        .background(AppColors.placeholder, AppUiUtils.getAppShape().cardShape)

                )
                ShimmerEffect(
                    Modifier.fillMaxWidth()
                        .height(14.dp)
                        .background(AppColors.placeholder, AppUiUtils.getAppShape().cardShape)

                )
            }

        }

        /**
         * Failure body: a centred retry hint above a button that calls onRetry, with the button
         * content taken from AnnouncementIcons.retryContent.
         */
        @JvmStatic
        @Composable
        fun ErrorState(
            onRetry: () -> Unit,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Text(
                    text = UiUtils.getString(R.string.util_notification_failed_retry_hint),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.current().subtitle
                )

                // The content colour is overridden with the palette icon colour while the other
                // default button colours are kept.
                Button(
                    onClick = onRetry,
                    shape = AppUiUtils.getAppShape().BtnShape,
                    colors = ButtonDefaults.buttonColors().copy(contentColor = AppUiUtils.getPalette().icon),
                    content = AnnouncementIcons.retryContent

                    )

            }
        }

        /**
         * Entry point for the sheet. It asks the view model for the announcement once, renders
         * from the collected state, and sends attachment opens to the provided message reference.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun AnnouncementDetailSheet(
            announcementId: String,
            studentName: String,
            onClose: () -> Unit,
            wardId: String,
            modifier: Modifier = Modifier,
            sheetState: SheetState,
            viewModel: AssignmentViewModel,
        ) {
            // Launch once
            LaunchedEffect(true) {
               // Runs once per entry into composition; this first OnRefresh starts the load that
               // moves state.result away from null.
               viewModel.onEvent(
                    event = AnnouncementEvent.OnRefresh(
                        announcementId = announcementId,
                        wardId = wardId,
                        isRefresh = false
                    )
                )

            }
            // Each emission of stateFlow updates state and recomposes the sheet content.
            val state by viewModel.stateFlow.collectAsStateToolKit()
            // The composition local is read here in composable scope so the attachment lambda
            // below can use it later outside composition.
            val messageRef = LocalProvidedMessageRef.current

            // The 56dp top padding keeps the sheet below the top of the screen, and dismissing by
            // swipe or scrim calls the same onClose.
            ModalBottomSheet(
                onDismissRequest = onClose,
                modifier = modifier.padding(top = 56.dp),
                sheetState = sheetState,
                containerColor = AppUiUtils.getPalette().card,
            ) {

                    // The announcement argument of onOpenAttachment is dropped; only the
                    // attachment goes to messageRef.openAttachment.
                    AnnouncementDetailContent(
                        announcementId = announcementId,
                        state = state,
                        studentName = studentName,
                        wardId = wardId,
                        onClose = onClose,
                        onEvent =viewModel::onEvent,
                        onOpenAttachment =
                            { attachment, _ ->
                                 messageRef.openAttachment(attachment)
                            }

                    )

            }


        }


        // ---- Confirmation dialog ----
        @JvmStatic
        @Composable
        fun ConfirmationDialog(
            onDismiss: () -> Unit,
            onContinue: () -> Unit
        ) {
            // Button labels are resolved from string resources before the dialog is built.
            val continueText = UiUtils.getString(R.string.btn_continue)
            val cancelText = UiUtils.getString(R.string.btn_cancel)
            // onDismiss serves as both the dismiss request and the cancel button, so tapping
            // outside and pressing cancel do the same thing.
            ConfirmDialog(
                title = UiUtils.getString(R.string.annou_confirmation),
                text = UiUtils.getString(R.string.annou_confirm_imp),
                onDismissRequest = onDismiss,
                onConfirm = onContinue,
                onDismiss = onDismiss,
                confirmText = continueText,
                dismissText = cancelText
            )
        }

        /**
         * Wraps the value D1_2.K returns for one hint string in an AndroidContentType;
         * contentHints reads a collection back out of that type.
         */
        @JvmStatic
        fun contentTypeOf(contentHint: String): AndroidContentType =
            AndroidContentType(D1_2.K(contentHint))

        /**
         * Makes new parameter descriptors for newOwner by pairing each new type with the old
         * parameter at the same position. Index, annotations, name, default-value flag,
         * crossinline, noinline and source are kept, and the type is replaced.
         */
        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: List<KotlinType>,
            oldValueParameters: List<ValueParameterDescriptor>,
            newOwner: CallableDescriptor
        ): ArrayList<ValueParameterDescriptorImpl> {
            newValueParameterTypes.size
            oldValueParameters.size
            // zip stops at the shorter list, so if the two lists differ in length the extra
            // entries are dropped without error.
            val zipped = newValueParameterTypes.zip(oldValueParameters)
            // The list is presized to the number of pairs, which is the exact count added below.
            val result = ArrayList<ValueParameterDescriptorImpl>(zipped.size)
            for ((newType, oldParameter) in zipped) {
                result.add(
                    ValueParameterDescriptorImpl(
                        newOwner,
                        null,
                        oldParameter.index,
                        oldParameter.annotations,
                        oldParameter.name,
                        newType,
                        oldParameter.declaresDefaultValue(),
                        oldParameter.isCrossinline,
                        oldParameter.isNoinline,
                        if (oldParameter.varargElementType != null) {
                            // For a former vararg parameter, the element type is recomputed from
                            // the new array type, for example String from Array<String>, so the
                            // vararg stays consistent with its new type.
                            newOwner.module.builtIns.getArrayElementType(newType)
                        } else {
                            null
                        },
                        oldParameter.source
                    )
                )
            }
            return result
        }

        /**
         * The cast throws for null or for any ContentType that is not an AndroidContentType;
         * otherwise the b collection is copied into an array.
         */
        @JvmStatic
        fun contentHints(contentType: ContentType?): Array<String> =
            (contentType as AndroidContentType).b.toTypedArray()

        // Walks up the first class or enum class supertypes until one has a Java static scope
        @JvmStatic
        fun ClassDescriptor.findParentStaticClassScope(): LazyJavaStaticClassScope? {
            var superClass: ClassDescriptor? = null
            // Supertypes are scanned in declared order and the first class or enum class wins;
            // interfaces are passed over.
            for (supertype in defaultType.constructor.supertypes) {
                if (KotlinBuiltIns.isAnyOrNullableAny(supertype)) {
                    continue
                }
                val classifier = supertype.constructor.declarationDescriptor
                if (DescriptorUtils.isClass(classifier) || DescriptorUtils.isEnumClass(classifier)) {
                    superClass = classifier as ClassDescriptor
                    break
                }
            }
            // With no class supertype other than Any there is nothing to climb, and this null ends
            // the recursion.
            if (superClass == null) {
                return null
            }
            // Either the superclass's own static scope is the Java kind, or the search repeats
            // from that superclass. Each step moves one class up, so the walk is bounded by the
            // hierarchy depth.
            val staticScope = superClass.staticScope as? LazyJavaStaticClassScope
            return staticScope ?: superClass.findParentStaticClassScope()
        }

        // XORs every byte the cursor visits with the repeating key
        @JvmStatic
        fun toggleMask(cursor: Buffer.UnsafeCursor, key: ByteArray) {
            // keyIndex lives outside the segment loop, so the key carries on across segment
            // boundaries. For example, with a 3-byte key and a 5-byte first segment, key bytes
            // 0,1,2,0,1 are used and the next segment starts at key byte 2.
            val keyLength = key.size
            var keyIndex = 0
            do {
                val data = cursor.data
                var i = cursor.start
                val end = cursor.end
                // A segment with no backing array is skipped, but keyIndex does not move for it.
                if (data != null) {
                    while (i < end) {
                        // The index is reduced just before use, so an empty key throws an
                        // ArithmeticException as soon as one byte is visited.
                        keyIndex %= keyLength
                        data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                        i++
                        keyIndex++
                    }
                }
                check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
                // The next seek target is the current offset plus this segment's length, or 0 if
                // the cursor was not yet positioned (offset -1). The loop ends when seek returns
                // -1.
                val offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

}

    /**
     * These members have no body here; a concrete subclass supplies all five. Each compareAndSet
     * member takes a future, an expected value and a replacement, and returns a Boolean.
     */
    abstract fun compareAndSetListeners(future: ResolvableFuture<*>, expect: Listener?, update: Listener?): Boolean

    abstract fun compareAndSetValue(future: ResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: ResolvableFuture<*>, expect: Waiter?, update: Waiter?): Boolean

    /**
     * putNext and putThread return nothing and accept null for their second argument.
     */
    abstract fun putNext(waiter: Waiter, next: Waiter?)

    abstract fun putThread(waiter: Waiter, thread: Thread?)

}
