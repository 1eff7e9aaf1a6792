/*
 * Keeps the agenda date in step with the selected date and dims or brightens the toolbar's
 * subscribe action to match. collectLatest drops work for a date that a newer one has replaced.
 */
package app.dining.collectors

import android.view.View
import com.branelor.media.dining.R
import com.branelor.media.dining.ui.DiningFragment
import com.google.android.material.appbar.MaterialToolbar
import databinding.AssignmentFragmentBinding
import kotlinx.coroutines.flow.collectLatest

suspend fun DiningFragment.observeDate(binding: AssignmentFragmentBinding) =
    viewModel.selectedDate.collectLatest { dateItem ->

        viewModel.agendaDate.apply {
            val lastDateId = value
            // A null date counts as a change when an id was stored, but a null following a null
            // does not.
            val dateIdChanged = dateItem?.id != lastDateId

            if (dateIdChanged) {
                value = dateItem?.id
                // Invalidation runs only on a real id change, so re-emitting the same date
                // triggers no reload.
                sink.value?.invalidate()
            }
        }

        (binding.toolbar as MaterialToolbar).run {
            getChildAt(0).findViewById<View>(R.id.action_dining_subscribe)?.apply {
                setBackgroundResource(R.drawable.action_menu_item_background)
                // The action is fully opaque when a date is selected and faint, at 25 of 255, when
                // none is.
                background.alpha = if (dateItem != null) 255 else 25
            }
        }
    }
