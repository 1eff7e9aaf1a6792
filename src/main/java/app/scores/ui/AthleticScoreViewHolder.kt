package app.scores.ui

import Z3.o0_2
import bindings.AthleticScoreBinding

/** A row of the athletics scores, on its [binding]; every row shares the page's [viewModel]. */
class AthleticScoreViewHolder(val binding: AthleticScoreBinding, val viewModel: AthleticScoreViewModel) : o0_2(binding.root)
