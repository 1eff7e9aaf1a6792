package formlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import assignments.AssignmentViewModel

/** A form's row of a forms tab; its click goes to the tab's [viewModel]. */
class FormsPayload(view: View, val viewModel: AssignmentViewModel) : RecyclerView.ViewHolder(view)
