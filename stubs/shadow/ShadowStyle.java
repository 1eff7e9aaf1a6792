// Stand-in for Material 3's default PlatformTextStyle (androidx.compose.material3.internal.DefaultPlatformTextStyle)
// under a made-up name: DEFAULT is the real one.
package shadow;

import androidx.compose.material3.internal.DefaultPlatformTextStyle_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;

public final class ShadowStyle {
    private ShadowStyle() {}

    public static final PlatformTextStyle DEFAULT = DefaultPlatformTextStyle_androidKt.defaultPlatformTextStyle();
}
