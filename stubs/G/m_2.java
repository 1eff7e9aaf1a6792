// Stand-in for Compose foundation-layout's Arrangement under its minified name: c is Arrangement.Top, a Arrangement.Start.
package G;

import androidx.compose.foundation.layout.Arrangement;

public final class m_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    private m_2() {
    }
}
