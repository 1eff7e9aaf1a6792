package com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Base for the fragment. Until the app's DI (app/di) compiles, its view models come from Hilt's view-model factory on
 * the activity's component (which creates the ones it names, with this fragment's arguments in their
 * SavedStateHandle), in place of the fragment component's.
 */
public abstract class Hilt_HiddenAndArchivedThreadFragment extends Fragment implements y2.s_2 {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    @Override // y2.s_2
    public CreationExtras i() {
        return getDefaultViewModelCreationExtras();
    }
}
