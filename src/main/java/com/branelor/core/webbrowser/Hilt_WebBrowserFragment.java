package com.branelor.core.webbrowser;

import androidx.fragment.app.Fragment;

/**
 * Base for the fragment. The fragment injects nothing (it has no injected field and no view model), so until the
 * app's DI (app/di) compiles the base is the plain Fragment.
 */
public abstract class Hilt_WebBrowserFragment extends Fragment {
}
