// Stand-in for a minified class of Compose UI's string resources: N() is stringResource(id), M() stringResource(id, args).
package hl;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class u0_2 {
    public static String M(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String N(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
