package com.branelor.chat.ui.attachments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Base for the thread attachments page. Until the app's DI (app/di) compiles, its view models come from Hilt's
 * view-model factory on the activity's component (which creates the ones it names), in place of the fragment
 * component's; it takes no injected members.
 */
public abstract class Hilt_MessagesThreadAttachmentsFragment extends Fragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
