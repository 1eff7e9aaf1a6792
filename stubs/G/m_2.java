// Stand-in for Compose foundation-layout's Arrangement under its minified name: c is Arrangement.Top.
package G;

import androidx.compose.foundation.layout.Arrangement;

public final class m_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private m_2() {
    }
}
