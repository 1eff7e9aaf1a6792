/*
 * Gathers independent helpers for Compose screens that share no state, so each can be called on
 * its own. The two fit functions clamp one dimension first, let the bound that dimension ends up
 * using choose a ceiling for the other, and then pack all four bounds into one Long. The coroutine
 * helpers turn future completion and lifecycle changes into suspension, cancellation and Compose
 * State updates.
 */
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.concurrent.futures.DirectExecutor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import crypto.Key
import java.util.concurrent.ExecutionException
import keystore.StoredKey
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import page.WebPage
import web.ContentWebViewClient

/**
 * Zero is rejected as well as negative values, so callers must pass at least 1.
 */
fun requirePositivePx(px: Int) {
    if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
    }
}

@Composable
fun ObservedContent(
    content: WebPage,
    modifier: Modifier,
    onEvent: (android.webkit.WebView) -> Unit,
) {
    val webViewState = rememberWebViewState(content.url)
    // Remembered so the same client instance is reused across recompositions and is the one handed
    // to WebView below.
    val client = remember { ContentWebViewClient() }
    // Runs on first composition and again whenever webViewState.content changes, so the client
    // hears about every new content value.
    LaunchedEffect(webViewState.content) {
        client.onContentChanged()
    }
    // onCreated hands the native view to the caller; onDispose destroys it when the composable
    // leaves, so callers must not keep using the view after that.
    WebView(
        state = webViewState,
        modifier = modifier,
        onCreated = { webView -> onEvent(webView) },
        onDispose = { webView -> webView.destroy() },
        client = client,
    )
}

/**
 * Suspends until the future finishes and returns its value. A failure is rethrown as its
 * underlying cause instead of the ExecutionException wrapper. Cancellation flows both ways: a
 * cancelled future cancels the coroutine, and cancelling the coroutine calls cancel(false), which
 * does not interrupt a running task.
 */
suspend fun <T> ListenableFuture<T>.awaitFuture(): T {
    try {
        // Return immediately if the result has already been calculated
        if (isDone) {
            // isDone is true here, so this does not block; it only unwraps the result.
            return Uninterruptibles.getUninterruptibly(this)
        }
    } catch (e: ExecutionException) {
        throw e.cause!!
    }

    return suspendCancellableCoroutine { continuation ->
        addListener({
            if (isCancelled) {
                continuation.cancel()
            } else {
                try {
                    continuation.resume(Uninterruptibles.getUninterruptibly(this))
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause!!)
                }
            }
        }, DirectExecutor.INSTANCE)

        // register cancellation from the continuation to the future.
        continuation.invokeOnCancellation { cancel(false) }
    }
}

/**
 * The State starts at the flow's current value and is updated only while the lifecycle is at least
 * STARTED. repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it
 * on return. A new flow or lifecycle restarts the producer.
 */
@Composable
fun <T> collectAsLifecycleState(flow: StateFlow<T>): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val minActiveState = Lifecycle.State.STARTED
    val context = EmptyCoroutineContext
    val initialValue = flow.value
    val lifecycle = lifecycleOwner.lifecycle
    return produceState(initialValue, flow, lifecycle, minActiveState, context) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            withContext(context) {
                flow.collect { this@produceState.value = it }
            }
        }
    }
}

/**
 * Height is clamped first, and the height bound it ends up using decides the widest width allowed.
 * Example: maxHeight 10000 gives consumed 10000, which falls in the second band, so maxAllowed is
 * 65534 and a minWidth of 70000 is cut to 65534.
 */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val minH = min(minHeight, 262142)
    val maxH = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
    // With an unbounded max height, the min height is what gets measured against the bands.
    val consumed = if (maxH == Int.MAX_VALUE) minH else maxH
    // Largest size still representable for the other dimension
    val maxAllowed = when {
        consumed < 8191 -> 262142
        consumed < 32767 -> 65534
        consumed < 65535 -> 32766
        consumed < 262143 -> 8190
        else -> s1.b_2.l(consumed)
    }
    // An unbounded max width stays unbounded; only finite bounds are clamped.
    val maxW = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxAllowed, maxWidth)
    return s1.b_2.a(min(maxAllowed, minWidth), maxW, minH, maxH)
}

/**
 * Mirror of fitPrioritizingHeight with the roles swapped: width is clamped first and picks the
 * ceiling for height.
 */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    val minW = min(minWidth, 262142)
    val maxW = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
    val consumed = if (maxW == Int.MAX_VALUE) minW else maxW
    // Largest size still representable for the other dimension
    val maxAllowed = when {
        consumed < 8191 -> 262142
        consumed < 32767 -> 65534
        consumed < 65535 -> 32766
        consumed < 262143 -> 8190
        else -> s1.b_2.l(consumed)
    }
    val maxH = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxAllowed, maxHeight)
    return s1.b_2.a(minW, maxW, min(maxAllowed, minHeight), maxH)
}

/**
 * Only a StoredKey yields an id: its d value is written in base 16 and passed with 32 to ou.q_2.M,
 * while any other Key returns an empty string.
 */
fun Key.keyIdHex(): String {
    val id = (this as? StoredKey)?.d?.toString(16)
    return if (id != null) ou.q_2.M(32, id) else ""
}
