/*
 * Defines three more text styles on the shared font family list from TypographyDefaults and
 * exposes Compose styles for an item title and a screen title. Reading
 * TypographyDefaults.fontFamilies makes that class initialize first, so its static styles are
 * ready before these are built.
 */
package ui.typography;

import font.FontFamilyList;
import font.FontWeight;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2;

import text.TextStyle;

/**
 * Semantic style tokens derived from the app's typography defaults.
 */
public abstract class TypographyTokens {

    public static final TextStyle defaultStyle;

    public static final TextStyle emphasisStyle;

    public static final TextStyle accentStyle;

    /** The accent style as Compose's style: an item's title. */
    public static final androidx.compose.ui.text.TextStyle itemTitle;

    /** The headline style as Compose's style: a screen's title. */
    public static final androidx.compose.ui.text.TextStyle screenTitle;

    static {
        FontFamilyList fontFamilyList = TypographyDefaults.fontFamilies;
        FontWeight fontWeight = FontWeight.REGULAR;
        long fontSize = w_2.n(10);
        defaultStyle = new TextStyle(0L, fontSize, fontWeight, null, fontFamilyList, w_2.m(0.2d), 0, w_2.m(11.93d), null, null, 16645977);

        FontWeight fontWeight2 = FontWeight.MEDIUM;
        long fontSize2 = w_2.n(13);
        emphasisStyle = new TextStyle(0L, fontSize2, fontWeight2, null, fontFamilyList, w_2.n(0), 0, w_2.n(16), null, null, 16645977);

        FontWeight fontWeight3 = FontWeight.SEMI_BOLD;
        long fontSize3 = w_2.n(14);
        accentStyle = new TextStyle(0L, fontSize3, fontWeight3, null, fontFamilyList, w_2.n(0), 0, w_2.n(20), null, null, 16645977);
        // This must follow the accentStyle assignment, because reading it earlier would throw
        // NullPointerException.
        itemTitle = accentStyle.style;
        screenTitle = TypographyDefaults.headlineStyle.style;
    }
}
