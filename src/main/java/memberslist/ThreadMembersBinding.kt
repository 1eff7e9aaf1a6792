package memberslist

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/** View binding of the thread members page (merged: [kind] 2): its root, the members' list and the toolbar. */
class ThreadMembersBinding(val root: CoordinatorLayout, val recyclerView: RecyclerView, val toolbar: MaterialToolbar, val kind: Int)
