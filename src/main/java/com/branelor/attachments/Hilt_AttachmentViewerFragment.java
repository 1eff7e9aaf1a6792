package com.branelor.attachments;

import androidx.fragment.app.Fragment;

/**
 * Base for the fragment. The fragment injects nothing (its view model comes from the fragment's own factory), so
 * until the app's DI (app/di) compiles the base is the plain Fragment.
 */
public abstract class Hilt_AttachmentViewerFragment extends Fragment {
}
