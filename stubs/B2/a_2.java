// Stand-in for lifecycle-viewmodel's CreationExtras.Empty under its minified name (b).
package B2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
