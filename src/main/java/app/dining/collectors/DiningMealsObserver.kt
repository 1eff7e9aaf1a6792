/*
 * Renders the selected menu's breakfast, lunch and dinner texts. Each meal's label and text are
 * shown only when that meal has text, and hidden otherwise. A null menu makes every meal call
 * hasText on null, which drives each view's visibility. Each emission sets every view again, so
 * nothing stays from an earlier menu.
 */
package app.dining.collectors

import android.view.View
import com.branelor.media.dining.ui.DiningFragment
import databinding.AssignmentFragmentBinding
import extensions.hasText
import kotlinx.coroutines.flow.collectLatest

suspend fun DiningFragment.observeMeals(binding: AssignmentFragmentBinding) =
    viewModel.selectedMenu.collectLatest { diningMenu ->
        binding.apply {
            tvDiningFragmentBreakfastLabel.visibility =
                if (diningMenu?.breakfast
                        .hasText()
                ) View.VISIBLE else View.GONE
            tvDiningFragmentBreakfast.apply {
                visibility =
                    if (diningMenu?.breakfast
                            .hasText()
                    ) View.VISIBLE else View.GONE
                // The text is set even when the view is hidden, so a null or empty meal also
                // clears any old text.
                text = diningMenu?.breakfast
            }
            // Labels only toggle visibility. Their text comes from the layout.
            tvDiningFragmentLunchLabel.apply {
                visibility =
                    if (diningMenu?.lunch
                            .hasText()
                    ) View.VISIBLE else View.GONE
            }
            tvDiningFragmentLunch.apply {
                visibility =
                    if (diningMenu?.lunch
                            .hasText()
                    ) View.VISIBLE else View.GONE
                text = diningMenu?.lunch
            }
            tvDiningFragmentDinnerLabel.apply {
                visibility =
                    if (diningMenu?.dinner
                            .hasText()
                    ) View.VISIBLE else View.GONE
            }
            tvDiningFragmentDinner.apply {
                visibility =
                    if (diningMenu?.dinner
                            .hasText()
                    ) View.VISIBLE else View.GONE
                text = diningMenu?.dinner
            }
        }
    }
