/*
 * Renders the app's snackbars, a paged list of form cards and small shared UI pieces as Compose
 * functions, and also assembles URL strings and forwards log calls. A snackbar goes from
 * showSnackbar to a per-type function that picks colours and an icon, then to SnackbarSurface,
 * which builds the optional action button, and finally to SnackbarLayout, which arranges the
 * slots. FormSwitchRow collects a paging flow and shows a placeholder card until the first refresh
 * completes, then form cards with pull-to-refresh. appendUrl writes the scheme, then either a
 * short form for a few schemes or the authority, path, query and fragment using buildAuthority and
 * buildEncodedPath, while setEncodedPath splits a path string back into segments.
 */
package app.snackbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import animation.AnimationTarget
import com.branelor.forms.ui.models.FormItemUI
import forms.ResponseStatus
import http.RootPathSegments
import http.UrlBuilder
import kotlinx.coroutines.flow.Flow
import logger.LoggerImpl
import app.logging.model.LogLevel
import app.logging.model.LogTarget
import logging.Logger
import messages.SnackbarMessage
import app.snackbar2.SnackbarData
import snackbar.SnackbarType
import theme.SnackbarBackground

/**
 * All helpers live in the companion object and need no instance; a subclass only has to read and
 * write a Float on an AnimationTarget through the two abstract members.
 */
abstract class SnackbarComponents {
    companion object {
        @Composable
        @JvmStatic
        fun showSnackbar(
            snackbarData: SnackbarData,
            modifier: Modifier = Modifier
        ) {
            // The message passes through unchanged as snackbarData.data; the type only decides the
            // colour scheme and icon.
            when (snackbarData.type) {
                SnackbarType.DEFAULT -> showDefaultSnackbar(snackbarData.data, modifier)
                SnackbarType.ALERT -> showAlertSnackbar(snackbarData.data, modifier)
            }
        }

        @Composable
        @JvmStatic
        fun showDefaultSnackbar(
            snackbarData: SnackbarMessage,
            modifier: Modifier
        ) {
            // The default style draws theme surface colour on SnackbarBackground; a null
            // contentDescription leaves the icon out of accessibility announcements.
            SnackbarSurface(
                snackbarData = snackbarData,
                backgroundColor = SnackbarBackground,
                contentColor = MaterialTheme.colors.surface,
                icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
                modifier = modifier,
            )
        }

        @Composable
        @JvmStatic
        fun showAlertSnackbar(
            snackbarData: SnackbarMessage,
            modifier: Modifier
        ) {
            // Alerts use the theme's error and onError pair together, so the text stays readable
            // on the error colour.
            SnackbarSurface(
                snackbarData = snackbarData,
                backgroundColor = MaterialTheme.colors.error,
                contentColor = MaterialTheme.colors.onError,
                icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                modifier = modifier,
            )
        }

        @Composable
        @JvmStatic
        fun SnackbarSurface(
            snackbarData: SnackbarMessage,
            backgroundColor: Color,
            contentColor: Color,
            icon: @Composable () -> Unit,
            modifier: Modifier,
            shape: CornerBasedShape = MaterialTheme.shapes.small,
            elevation: Dp = 0.dp
        ) {
            // A local val can be smart-cast, so inside the else branch the label is used as a
            // non-null String.
            val action = snackbarData.action
            // The action button is only shown when the message carries an action label
            val snackbarItems: (@Composable () -> Unit)? = if (action == null) {
                null
            } else {
                {
                    // When the message has a label but no onAction callback, the button is still
                    // drawn and a click does nothing.
                    TextButton(
                        onClick = snackbarData.onAction ?: {},
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = contentColor
                        )
                    ) {
                        Text(
                            text = action,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                }
            }

            SnackbarLayout(
                backgroundColor = backgroundColor,
                itemContentColor = contentColor,
                icon = icon,
                modifier = modifier,
                snackbarItems = snackbarItems,
                shape = shape,
                elevation = elevation,
                message = { Text(text = snackbarData.message) }
            )
        }

        @Composable
        @JvmStatic
        fun SnackbarLayout(
            backgroundColor: Color,
            itemContentColor: Color,
            icon: @Composable () -> Unit,
            modifier: Modifier,
            snackbarItems: (@Composable () -> Unit)?,
            shape: CornerBasedShape,
            elevation: Dp,
            message: @Composable () -> Unit,
        ) {
            // The padding is added to the caller's modifier before Surface applies its shape and
            // colour, so it acts as a 16dp outer margin on each side of the coloured area.
            Surface(
                modifier = modifier
                    .padding(horizontal = 16.dp),
                shape = shape,
                color = backgroundColor,
                contentColor = itemContentColor,
                elevation = elevation
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    icon()
                    // Weight 1f gives the message all width left after the icon and action, so
                    // those two keep their natural size and long text wraps between them.
                    Box(modifier = Modifier.weight(1f)) {
                        message()
                    }
                    // With no action, the row holds only the icon and the message.
                    snackbarItems?.invoke()
                }
            }
        }

        // Applies the alpha through a clipped graphics layer, unless the modifier stays fully opaque
        @JvmStatic
        fun withAlpha(
            modifier: Modifier,
            alpha: Float
        ): Modifier = if (alpha != 1f)
            /**
             * Example: alpha 0.5f adds a layer drawn at half opacity and clipped to its bounds,
             * while alpha 1f returns the modifier unchanged, so no extra layer is created.
             */
            modifier.graphicsLayer(alpha = alpha, clip = true)
        else
            modifier

        // Packs the raw bits of the same Float into both halves of a Long
        @JvmStatic
        fun packFloats(value: Float): Long {
            // Example: 1.0f has raw bits 0x3F800000, giving the result 0x3F8000003F800000.
            val firstBits = value.toRawBits().toLong() shl 32
            // Converting a negative Int to Long sign-extends it, so the mask keeps only the low 32
            // bits and these bits don't overwrite the upper half; -1.0f (0xBF800000) would
            // otherwise set the whole upper word.
            val secondBits = value.toRawBits().toLong() and 0xFFFFFFFFL
            return firstBits or secondBits
        }

        @Composable
        @JvmStatic
        fun showResourceText(
            textRes: Int,
            modifier: Modifier = Modifier
        ) {
            // Taking the full width is what lets TextAlign.Center centre the text across the
            // screen rather than within the text's own width.
            Text(
                text = stringResource(id = textRes),
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        @Composable
        @JvmStatic
        fun FormItemCard(
            form: FormItemUI,
            onFormClick: (FormItemUI) -> Unit,
            modifier: Modifier = Modifier
        ) {
            // Only pending forms can be opened
            val cardModifier = if (form.responseStatus == ResponseStatus.PENDING)
                // Forms in any status other than PENDING get the same card with no click handler,
                // so onFormClick is never called for them.
                modifier.clickable { onFormClick(form) }
            else
                modifier

            // fillMaxWidth comes after clickable in the chain, so the clickable area covers the
            // whole width of the card.
            Card(
                modifier = cardModifier
                    .fillMaxWidth(1f)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Text(
                        text = form.title,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun LoadingPlaceholder(
            modifier: Modifier = Modifier
        ) {
            Card(
                modifier = modifier
                    .fillMaxWidth(1f)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // Without a progress value the indicator is indeterminate and keeps animating
                    // while the placeholder is shown.
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }

        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun FormSwitchRow(
            formSwitch: Flow<PagingData<FormItemUI>>?,
            checked: Boolean,
            onFormClick: (FormItemUI) -> Unit,
            modifier: Modifier
        ) {
            // Nothing is drawn until there is a flow to collect
            val forms = formSwitch?.collectAsLazyPagingItems() ?: return

            // The flag survives recomposition; it starts true and drops to false the first time
            // the list branch is built.
            val isFirstLoad = remember { mutableStateOf(true) }
            // derivedStateOf reads the paging load state, so the composables below recompose only
            // when the refresh-is-loading answer changes.
            val isLoading = remember { derivedStateOf { forms.loadState.refresh is LoadState.Loading } }
            // Example: on the first load the refresh is Loading and isFirstLoad is true, so the
            // placeholder shows and isRefreshing stays false.
            val showPlaceholder = remember { derivedStateOf { isFirstLoad.value && isLoading.value } }
            // After the first data arrives, a pull sets refresh to Loading while showPlaceholder
            // is false, so only the pull indicator spins and the existing items remain visible.
            val isRefreshing = remember { derivedStateOf { isLoading.value && !showPlaceholder.value } }

            // forms.refresh() starts a paging refresh, which turns loadState.refresh into Loading
            // and so drives isRefreshing back to true.
            val pullRefreshState = rememberPullRefreshState(isRefreshing.value, onRefresh = { forms.refresh() })

            Box(
                modifier = modifier
                    .fillMaxSize(1f)
                    .pullRefresh(pullRefreshState)
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (showPlaceholder.value) {
                        item { LoadingPlaceholder() }
                    } else {
                        // This write happens while the list content is being built, so every later
                        // refresh takes the indicator path instead of the placeholder.
                        isFirstLoad.value = false
                        // Indexing into the paging items can return null for slots that are not
                        // loaded yet; those slots render nothing.
                        items(forms.itemCount) { index ->
                            forms[index]?.let { form ->
                                FormItemCard(form = form, onFormClick = onFormClick)
                            }
                        }
                    }
                }
                // It is declared after the LazyColumn so it draws on top of the list at the top
                // centre.
                PullRefreshIndicator(
                    isRefreshing.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
            }
        }

        @JvmStatic
        fun appendUrl(urlBuilder: UrlBuilder, out: StringBuilder) {
            // The scheme name is always written first; each branch below then decides the
            // separator and the rest.
            out.append(urlBuilder.protocol.name)
            when (urlBuilder.protocol.name) {
                "mailto" -> {
                    val userInfo = StringBuilder()
                    val user = urlBuilder.encodedUser
                    val password = urlBuilder.encodedPassword
                    if (user != null) {
                        userInfo.append(user)
                        if (password != null) {
                            userInfo.append(':')
                            userInfo.append(password)
                        }
                        userInfo.append("@")
                    }
                    val userAndPassword = userInfo.toString()
                    val host = urlBuilder.host
                    out.append(":")
                    out.append(userAndPassword)
                    out.append(host)
                    return
                }
                "tel" -> {
                    // tel writes only the host after the colon; the path, query and fragment are
                    // dropped.
                    val host = urlBuilder.host
                    out.append(":")
                    out.append(host)
                    return
                }
                "file" -> {
                    val host = urlBuilder.host
                    val path = buildEncodedPath(urlBuilder)
                    out.append("://")
                    out.append(host)
                    if (!path.startsWith('/')) {
                        out.append('/')
                    }
                    out.append(path)
                    return
                }
                "about" -> {
                    // about takes the same short form as tel.
                    val host = urlBuilder.host
                    out.append(":")
                    out.append(host)
                    return
                }
            }
            out.append("://")
            out.append(buildAuthority(urlBuilder))
            val path = buildEncodedPath(urlBuilder)
            val parameters = urlBuilder.encodedParameters
            val trailingQuery = urlBuilder.trailingQuery
            if (!path.isBlank() && !path.startsWith("/")) {
                out.append('/')
            }
            out.append(path)
            // With trailingQuery set and no parameters, the output ends in a bare "?".
            if (!parameters.isEmpty() || trailingQuery) {
                out.append("?")
            }
            val queryPairs = ArrayList<Pair<String, String?>>()
            // Example: key "k" with values ["1","2"] gives "k=1&k=2", and key "f" with no values
            // gives just "f".
            for ((key, value) in parameters.entries()) {
                // A parameter without values is written as a bare key
                val pairs: List<Pair<String, String?>> = if (value.isEmpty()) {
                    listOf(Pair(key, null))
                } else {
                    value.map { Pair(key, it) }
                }
                queryPairs.addAll(pairs)
            }
            // With no pairs, joinTo writes nothing.
            queryPairs.joinTo(out, "&") { (key, value) -> if (value == null) key else "$key=$value" }
            // The fragment and its "#" appear only when the encoded fragment is non-empty.
            if (urlBuilder.encodedFragment.length > 0) {
                out.append('#')
                out.append(urlBuilder.encodedFragment)
            }
        }

        @JvmStatic
        fun buildAuthority(urlBuilder: UrlBuilder): String {
            // The user info is built in the same way as in the mailto branch of appendUrl, and the
            // "@" is added only when a user is present.
            val result = StringBuilder()
            val userInfo = StringBuilder()
            val user = urlBuilder.encodedUser
            val password = urlBuilder.encodedPassword
            if (user != null) {
                userInfo.append(user)
                if (password != null) {
                    userInfo.append(':')
                    userInfo.append(password)
                }
                userInfo.append("@")
            }
            result.append(userInfo.toString())
            result.append(urlBuilder.host)
            val port = urlBuilder.port
            // The port is omitted when unset or equal to the protocol's default
            if (port != 0 && port != urlBuilder.protocol.defaultPort) {
                result.append(":")
                result.append(urlBuilder.port.toString())
            }
            return result.toString()
        }

        @JvmStatic
        fun buildEncodedPath(urlBuilder: UrlBuilder): String {
            // Example: ["", "a", "b"] joins to "/a/b" because the leading empty segment supplies
            // the slash; [""] alone means the root "/"; and ["a"] stays "a" with no slash.
            val segments = urlBuilder.encodedPathSegments
            return when {
                segments.isEmpty() -> ""
                segments.size == 1 -> if (segments.first().length == 0) "/" else segments.first()
                else -> segments.joinToString("/")
            }
        }

        // Bit 3 of the mask marks the throwable as left at its default
        @JvmStatic
        fun log(
            logger: Logger,
            level: LogLevel,
            targets: List<LogTarget>,
            messageBuilder: () -> String,
            throwable: Throwable?,
            defaultMask: Int
        ) {
            // The logger must be a LoggerImpl, otherwise the cast throws ClassCastException before
            // anything is logged.
            val error = if ((defaultMask and 8) != 0) null else throwable
            (logger as LoggerImpl).log(level, targets, messageBuilder, error, null)
        }

        // Bits 3 and 4 of the mask mark the throwable and onlyOnce as left at their defaults
        @JvmStatic
        fun log(
            logger: Logger,
            level: LogLevel,
            target: LogTarget,
            messageBuilder: () -> String,
            throwable: Throwable?,
            onlyOnce: Boolean,
            defaultMask: Int
        ) {
            val error = if ((defaultMask and 8) != 0) null else throwable
            // When bit 4 is set, the caller's onlyOnce is ignored and false is passed on.
            val once = if ((defaultMask and 0x10) != 0) false else onlyOnce
            (logger as LoggerImpl).log(level, target, messageBuilder, error, once, null)
        }

        /**
         * The samplingRate and properties are forwarded unchanged, and the same LoggerImpl cast
         * precondition applies.
         */
        @JvmStatic
        fun logMetric(
            logger: Logger,
            messageBuilder: () -> String,
            properties: Map<String, Any?>,
            samplingRate: Float
        ) {
            (logger as LoggerImpl).logMetric(messageBuilder, properties, samplingRate, null)
        }

        @JvmStatic
        fun setEncodedPath(urlBuilder: UrlBuilder, value: String) {
            // This reverses buildEncodedPath: a blank string gives no segments, "/" gives the
            // shared root segments, and "/a/b" splits into ["", "a", "b"], which joins back to
            // "/a/b"; a trailing slash leaves an empty last segment.
            val segments: List<String> = when {
                value.isBlank() -> emptyList()
                value == "/" -> RootPathSegments
                else -> value.split('/').toMutableList()
            }
            urlBuilder.encodedPathSegments = segments
        }
    }

    /**
     * A subclass returns the current Float held by the given animation target.
     */
    abstract fun getValue(target: AnimationTarget): Float

    /**
     * A subclass stores the value on the given target; it pairs with getValue for the same target.
     */
    abstract fun setValue(target: AnimationTarget, value: Float)
}
