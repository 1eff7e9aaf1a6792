/*
 * Single-argument callback for the home fragment, chosen by the action code fixed at construction.
 * Code 0 hides embedded permissions on true. On false it instead increments permissionDenyCount on
 * the feed view model and saves the new count under "permission_deny_count". Code 1 only hides
 * them on true. Any other code calls reset on the home view model. Every branch returns Unit.
 */
package home;

import com.branelor.media.home.ui.HomeFragment;

import app.util.PrivacyParser;

import app.viewmodel.M_2;

import app.chat.ChatSharedViewModel;

import uikit.HeaderPosition;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentCallback implements Function1 {
    public final int action;
    public final HomeFragment fragment;


    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    homeFragment.hideEmbeddedPermissions();
                } else {
                    FeedViewModel feedViewModel = homeFragment.getFeedViewModel();
                    M_2 liveData = feedViewModel.permissionDenyCount;
                    // The new count is the orZero of the stored value plus one, written back
                    // through k.
                    liveData.k(new Integer(PrivacyParser.orZero((Integer) liveData.d()) + 1));
                    // The count is read back after the write, so the saved preference matches what
                    // the holder now reports.
                    int denyCount = PrivacyParser.orZero((Integer) liveData.d());
                    feedViewModel.preferencesHolder.sharedPreferences.edit().putInt("permission_deny_count", denyCount).apply();
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    homeFragment.hideEmbeddedPermissions();
                }
                return unit;
            default:
                ChatSharedViewModel homeViewModel = homeFragment.getHomeViewModel();
                HeaderPosition headerPosition = HeaderPosition.TOP_HEADER;
                homeViewModel.reset();
                return unit;
        }
    }

    public HomeFragmentCallback(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }
}
