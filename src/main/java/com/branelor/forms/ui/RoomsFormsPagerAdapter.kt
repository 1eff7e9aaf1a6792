package com.branelor.forms.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The rooms forms page's two tabs: the pending forms, then the completed ones. */
class RoomsFormsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) RoomsPendingFormsFragment() else RoomsCompleteFormsFragment()
}
