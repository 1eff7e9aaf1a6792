// Stand-in for a minified Google Play library manager (vk.d_2), which ParcelUtils.getSharedInstance hands out; it
// holds the application context it was made for.
package vk;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
