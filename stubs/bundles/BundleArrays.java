// Stand-in for androidx.core's BundleCompat.getParcelableArray under a made-up name, as the thread info content calls it
// (its key and class lost to the decompiler: those of its pre-33 branch, "contacts_to_add" and ContactsSectionItemUI).
package bundles;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;
import com.branelor.global.messages.ui.models.ContactsSectionItemUI;

public final class BundleArrays {
    private BundleArrays() {}

    public static Parcelable[] getParcelableArray(Bundle bundle) {
        return BundleCompat.getParcelableArray(bundle, "contacts_to_add", ContactsSectionItemUI.class);
    }
}
