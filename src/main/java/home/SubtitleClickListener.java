package home;

import android.view.View;

import com.branelor.media.home.ui.HomeFragment;

/**
 * The media home toolbar's subtitle click: hands the click on to the page's callback of the same kind (3, as any kind
 * past 1, resets the shared view model, as the list's image does).
 */
public final class SubtitleClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SubtitleClickListener(HomeFragment homeFragment, int kind) {
        this.fragment = homeFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new HomeFragmentCallback(this.fragment, this.kind).invoke(view);
    }
}
