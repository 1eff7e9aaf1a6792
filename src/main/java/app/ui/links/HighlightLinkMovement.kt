/*
 * A link movement method that highlights the clickable span under the finger and opens it on
 * release. The pressed span, the highlight flag and the view tag holding the background span carry
 * state between DOWN, MOVE, UP and CANCEL. A link opens only if UP lands on the same span as DOWN.
 * With a linkClickTarget set, the link text goes to a browser dialog through navigation; without
 * one, the span's own onClick runs.
 */
package app.ui.links

import handlers.LinkClickHandler
import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.media.formsv2.details.FormV2DetailsFragment
import com.google.android.gms.internal.measurement.x1_2 as w1_2
import com.google.crypto.tink.shaded.protobuf.n0_2

class HighlightLinkMovement : LinkMovementMethod() {
    /**
     * This flag keeps the highlight to one background span at a time, and lets removal happen only
     * after a span was added.
     */
    private var isHighlighted: Boolean = false
    var linkClickTarget: LinkClickHandler? = null
    /**
     * When the hash differs, a new widget is being touched, and its autolink mask is reset once.
     */
    private var lastViewHash = 0
    /**
     * This is the span hit at ACTION_DOWN. UP opens a link only when it hits this same span.
     */
    private var pressedSpan: ClickableSpan? = null
    /**
     * While true, MOVE skips highlighting and UP skips opening. UP and CANCEL reset it.
     */
    private var isScroll = false

    private val bounds = RectF()

    private fun highlightSpan(
        widget: TextView,
        clickableSpan: ClickableSpan,
        buffer: Spannable
    ) {
        // Later MOVE events over a span return here, so spans don't stack. A highlight already
        // shown stays on the first span until it is cleared.
        if (isHighlighted) return
        isHighlighted = true
        val spanStart = buffer.getSpanStart(clickableSpan)
        val spanEnd = buffer.getSpanEnd(clickableSpan)
        val bgSpan = BackgroundColorSpan(widget.highlightColor)
        buffer.setSpan(
            bgSpan,
            spanStart,
            spanEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The span is kept in a view tag so clearHighlight can remove this exact instance.
        widget.setTag(R.id.highlighted_link, bgSpan)

        Selection.setSelection(buffer, spanStart, spanEnd)
    }

    private fun clearHighlight(widget: TextView) {
        if (!isHighlighted) return
        isHighlighted = false
        // This assumes the widget's text is Spannable and that highlightSpan stored the tag.
        val buffer = widget.text as Spannable
        val span: BackgroundColorSpan =
            widget.getTag(R.id.highlighted_link) as BackgroundColorSpan
        buffer.removeSpan(span)
        Selection.removeSelection(buffer)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {

        if (lastViewHash != widget.hashCode()) {
            lastViewHash = widget.hashCode()
            // Clearing the mask stops later setText calls on this widget from adding autolink
            // spans.
            widget.autoLinkMask = 0
        }
        var spanHit: ClickableSpan? = null
        val action = event.action

        // Touch coordinates are turned into layout coordinates by removing padding and adding
        // scroll. For example, x=50 with paddingLeft 10 and scrollX 0 gives 40.
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // getOffsetForHorizontal returns the nearest offset, so without this bounds check a tap
        // past a line's end would hit a link at that end.
        bounds.left = layout.getLineLeft(line)
        bounds.top = layout.getLineTop(line).toFloat()
        bounds.right = bounds.left + layout.getLineWidth(line)
        bounds.bottom = layout.getLineBottom(line).toFloat()
        if (bounds.contains(x.toFloat(), y.toFloat())) {
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            spanHit = links.firstOrNull()
        }
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanHit
        }
        // This is read before UP or CANCEL clear pressedSpan, so the return value reflects how
        // this gesture began.
        val pressed = pressedSpan != null
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                spanHit?.let {
                    highlightSpan(widget, it, buffer)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isScroll) {
                    spanHit?.let {
                        highlightSpan(widget, it, buffer)
                    } ?: run {
                        clearHighlight(widget)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isScroll = false
                pressedSpan = null
                clearHighlight(widget)
                return false
            }

            MotionEvent.ACTION_UP -> {
                if (!isScroll && pressed && spanHit == pressedSpan) {
                    val text = widget.text as Spanned
                    // A URLSpan gives its URL. Any other ClickableSpan gives the text it covers.
                    val url = if (spanHit is URLSpan) (spanHit as URLSpan).url
                    else text.subSequence(
                        text.getSpanStart(spanHit),
                        text.getSpanEnd(spanHit)
                    ).toString()
                    val onLongClick = linkClickTarget

                    onLongClick?.let { onLongClickHandler ->
                        // The handler's kind tells which target opens the link.
                        when (onLongClickHandler.kind) {
                            // Kind 6 expects an ExpandableTextView target, and every other kind
                            // expects a FormV2DetailsFragment. A target of another type throws
                            // ClassCastException.
                            6 -> {
                                val navController =
                                    w1_2.z(onLongClick.target as ExpandableTextView)
                                // The dialog receives the link text as both its url and its title.
                                navController.navigate(
                                    R.id.open_in_browser_dialog,
                                    n0_2.s("url" to url, "title" to url),
                                    null,
                                    null
                                )
                            }

                            else -> {
                                val navController =
                                    w1_2.A(onLongClick.target as FormV2DetailsFragment)
                                navController.navigate(
                                    R.id.open_in_browser_dialog,
                                    n0_2.s("url" to url, "title" to url),
                                    null,
                                    null
                                )
                                (onLongClick.target as FormV2DetailsFragment).formViewModel.linkTapped =
                                    true
                            }
                        }
                    } ?: run {
                        // With no handler set, the span's own click behavior runs.
                        spanHit?.onClick(widget)
                    }
                }
                // UP always resets the gesture state and the highlight, whether or not a link
                // opened.
                isScroll = false
                pressedSpan = null
                clearHighlight(widget)
            }

            else -> return false
        }
        // A gesture that started on a span is reported as consumed. Actions that are not handled
        // return false.
        return pressed
    }
}
