/*
 * Holds one shared TextStyle, copied from TextStyle.DEFAULT with the default shadow and a span
 * style config.
 */
package typography;

import shadow.ShadowStyle;
import app.util2.LocaleList2;
import app.util2.SpanStyleConfig;
import text.TextStyle;

public abstract class DefaultTextStyle {
    public static final TextStyle defaultStyle = TextStyle.copy(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, ShadowStyle.DEFAULT, new SpanStyleConfig(0, LocaleList2.DEFAULT), 15204351);
}
