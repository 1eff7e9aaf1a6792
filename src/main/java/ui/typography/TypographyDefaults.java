/*
 * Builds the app's typography once, in a static initializer. It creates a font family list of five
 * weights from a single loader, packs thirteen text styles into a TypographyScheme, and makes two
 * more styles that name the family list directly. TypographyTokens reuses headlineStyle, and note
 * exposes displayStyle's Compose style. All fields are static final, so they are fixed when the
 * class initializes.
 */
package ui.typography;

import font.FontFamilyList;
import font.FontWeight;

import fontsource.FontEntry;
import fontsource.FontLoader;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2;

import text.TextStyle;

import app.ui.factories.TypographyScheme;

public abstract class TypographyDefaults {

    /**
     * Shared by the scheme, by the two explicit styles at the end, and by all three
     * TypographyTokens styles.
     */
    public static final FontFamilyList fontFamilies;

    public static final TypographyScheme typographyScheme;

    public static final TextStyle headlineStyle;

    public static final TextStyle displayStyle;

    /** The display style as Compose's style: a note under a text. */
    public static final androidx.compose.ui.text.TextStyle note;

    static {
        // One loader instance backs all five weight entries.
        FontLoader fontLoader = new FontLoader();
        fontFamilies = new FontFamilyList(com.bumptech.glide.d_2.i(new FontEntry[]{
                new FontEntry(fontLoader, FontWeight.LIGHT),
                new FontEntry(fontLoader, FontWeight.REGULAR),
                new FontEntry(fontLoader, FontWeight.MEDIUM),
                new FontEntry(fontLoader, FontWeight.BOLD),
                new FontEntry(fontLoader, FontWeight.EXTRA_BOLD)
        }));

        // These thirteen styles pass null in the family slot, while textStyle14 and textStyle15
        // pass fontFamilies and a different last argument.
        TextStyle textStyle = new TextStyle(0L, w_2.n(32), FontWeight.EXTRA_BOLD, null, null, w_2.m(0.25d), 0, w_2.n(40), null, null, 16646009);
        TextStyle textStyle2 = new TextStyle(0L, w_2.n(24), FontWeight.EXTRA_BOLD, null, null, w_2.m(0.25d), 0, w_2.n(32), null, null, 16646009);
        TextStyle textStyle3 = new TextStyle(0L, w_2.n(24), FontWeight.LIGHT, null, null, w_2.m(0.8d), 0, w_2.n(32), null, null, 16646009);
        TextStyle textStyle4 = new TextStyle(0L, w_2.n(20), FontWeight.BOLD, null, null, w_2.n(0), 0, w_2.n(24), null, null, 16646009);
        TextStyle textStyle5 = new TextStyle(0L, w_2.n(16), FontWeight.BOLD, null, null, 0L, 0, w_2.n(20), null, null, 16646137);
        TextStyle textStyle6 = new TextStyle(0L, w_2.n(16), FontWeight.LIGHT, null, null, 0L, 0, 0L, null, null, 16777209);
        TextStyle textStyle7 = new TextStyle(0L, w_2.n(18), FontWeight.REGULAR, null, null, w_2.n(0), 0, w_2.n(24), null, null, 16646009);
        TextStyle textStyle8 = new TextStyle(0L, w_2.n(18), FontWeight.MEDIUM, null, null, w_2.n(0), 0, w_2.n(24), null, null, 16646009);
        TextStyle textStyle9 = new TextStyle(0L, w_2.n(16), FontWeight.REGULAR, null, null, w_2.m(0.25d), 0, w_2.n(20), null, null, 16646009);
        TextStyle textStyle10 = new TextStyle(0L, w_2.n(16), FontWeight.MEDIUM, null, null, w_2.m(0.25d), 0, w_2.n(20), null, null, 16646009);
        TextStyle textStyle11 = new TextStyle(0L, w_2.n(11), FontWeight.REGULAR, null, null, w_2.m(0.2d), 0, w_2.n(12), null, null, 16646009);
        TextStyle textStyle12 = new TextStyle(0L, w_2.n(16), FontWeight.BOLD, null, null, w_2.m(0.75d), 0, w_2.n(20), null, null, 16646009);
        TextStyle textStyle13 = new TextStyle(0L, w_2.n(12), FontWeight.REGULAR, null, null, w_2.m(1.5d), 0, w_2.n(16), null, null, 16646009);

        // Argument order matters here because textStyle12 is passed before textStyle11, so those
        // two styles sit in positions that are swapped relative to their variable numbers.
        typographyScheme = new TypographyScheme(fontFamilies, textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle12, textStyle11, textStyle13);

        TextStyle textStyle14 = new TextStyle(0L, w_2.n(14), FontWeight.REGULAR, null, fontFamilies, w_2.n(0), 0, w_2.n(16), null, null, 16645977);
        headlineStyle = textStyle14;
        TextStyle textStyle15 = new TextStyle(0L, w_2.n(13), FontWeight.REGULAR, null, fontFamilies, w_2.n(0), 0, w_2.n(16), null, null, 16645977);
        displayStyle = textStyle15;
        // This must follow the displayStyle assignment, since reading it earlier would find null
        // and throw NullPointerException.
        note = displayStyle.style;
    }

}
