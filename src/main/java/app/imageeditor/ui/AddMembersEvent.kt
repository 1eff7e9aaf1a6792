package app.imageeditor.ui

import androidx.lifecycle.ViewModel
import app.viewmodel.M_2

/** The image editor's view model: its images (their addresses), the one selected and whether progress shows. */
class AddMembersEvent : ViewModel() {
    @JvmField val images = M_2()
    @JvmField val selectedIndex = M_2()
    @JvmField val progressVisible = M_2(false)

    fun setSelectedIndex(index: Int) = selectedIndex.k(index)
}
