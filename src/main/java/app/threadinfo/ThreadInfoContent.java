/*
 * Builds the thread-info content for a ThreadInfoFragment as a two-argument function that returns
 * Unit. Any kind other than 0 wraps a fresh kind-0 instance for the same fragment in
 * AppTheme.Apply. The kind-0 body reads the contacts array from the fragment's bundle. It passes
 * that array and the fragment to ComposeScreenLambda with code 27, which is drawn through M2_2.a
 * on AppColors.background.
 */
package app.threadinfo;

import a0.M2_2;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import app.callbacks.ComposeScreenLambda;
import app.ui.common.AppColors;
import bundles.BundleArrays;
import com.branelor.global.messages.ui.models.ContactsSectionItemUI;
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import m0.c_2;
import theme.AppTheme;

import java.util.ArrayList;

public final class ThreadInfoContent implements Function2 {
    public final int kind;
    public final ThreadInfoFragment fragment;

    public ThreadInfoContent(ThreadInfoFragment threadInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = threadInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e0.k_2 composeScope = (e0.k_2) obj;
                // The body is skipped in favour of T() only when the low two bits of the second
                // argument equal 2 and A() returns true; for example 2 & 3 is 2, so 2 defers to
                // A(), while 1 always builds the content.
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.o_2) composeScope).A()) {
                    ThreadInfoFragment threadInfoFragment = this.fragment;
                    Parcelable[] parcelableArr = null;
                    Bundle bundle = threadInfoFragment.F;
                    if (bundle != null) {
                        // From API 33 the array comes from BundleArrays.getParcelableArray; below
                        // that, contacts_to_add is read directly and filtered element by element.
                        if (Build.VERSION.SDK_INT >= 33) {
                            parcelableArr = (Parcelable[]) BundleArrays.getParcelableArray(bundle);
                        } else {
                            Parcelable[] parcelableArray = bundle.getParcelableArray("contacts_to_add");
                            if (parcelableArray != null) {
                                ArrayList arrayList = new ArrayList();
                                int length = parcelableArray.length;
                                int index = 0;
                                while (index < length) {
                                    Parcelable parcelable = parcelableArray[index];
                                    index++;
                                    // Elements that are not ContactsSectionItemUI are dropped, so
                                    // a stored [item, other, item] becomes a two-element array,
                                    // and an empty stored array becomes an empty one.
                                    if (parcelable instanceof ContactsSectionItemUI) {
                                        arrayList.add(parcelable);
                                    }
                                }
                                parcelableArr = (ContactsSectionItemUI[]) arrayList.toArray(new ContactsSectionItemUI[0]);
                            }
                        }
                        // A null bundle or a missing key leaves parcelableArr null, and that null
                        // is passed on to the screen lambda; on API 33 and above, a non-null
                        // result must already be a ContactsSectionItemUI array or this cast
                        // throws.
                        parcelableArr = (ContactsSectionItemUI[]) parcelableArr;
                    }
                    long color = AppColors.background;
                    M2_2.a(androidx.compose.foundation.layout.c_2.c(r0.p_2.b, 1.0f), null, null, null, null, 0, color, 0L, null, c_2.d(1561286304, new ComposeScreenLambda(27, threadInfoFragment, parcelableArr), composeScope), composeScope, 806879238, 446);
                    break;
                } else {
                    ((e0.o_2) composeScope).T();
                    break;
                }
            default:
                e0.k_2 rootComposer = (e0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((e0.o_2) rootComposer).A()) {
                    AppTheme.Apply(c_2.d(-95652719, new ThreadInfoContent(this.fragment, 0), rootComposer), rootComposer, 384);
                    break;
                } else {
                    ((e0.o_2) rootComposer).T();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
