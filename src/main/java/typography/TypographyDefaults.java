/*
 * Constants that give a family, line height, font size, letter spacing and weight for fifteen text
 * roles: display, headline, body, title and label, each in large, medium and small. Sizes are
 * built from whole numbers, and line heights and spacings from doubles, all stored as longs. Most
 * families and weights copy the field declared just before them, so a change to a root such as
 * FontWeights.mediumWeight carries down its chain. A field can only copy one declared above it,
 * because Java rejects forward references.
 */
package typography;

import font.FontFamilies;
import font.FontFamily;
import font.FontWeight;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2;
import numeric.FloatMath;

public abstract class TypographyDefaults {

    /**
     * Root of the family chain for display and headline; body restarts at FontFamilies.DEFAULT,
     * and title and label come back through headlineSmallFontFamily.
     */
    public static final FontFamily displayLargeFontFamily = FontFamilies.DEFAULT;
    public static final long displayLargeLineHeight = w_2.m(64.0);
    public static final long displayLargeFontSize = w_2.n(57);
    public static final long displayLargeLetterSpacing;
    /**
     * All display and headline weights, and labelLarge's, resolve to this medium weight.
     */
    public static final FontWeight displayLargeFontWeight = FontWeights.mediumWeight;

    static {
        // If spacing holds 0.2, the result holds -0.2, with bits 32 to 39 copied from spacing
        // through the 0xff00000000L mask.
        long spacing = w_2.m(0.2);
        w_2.f(spacing);
        // negates the value and keeps the unit bits
        displayLargeLetterSpacing = w_2.o(-FloatMath.unpackFloat(spacing), spacing & 0xff00000000L);
    }

    /**
     * Medium and small keep the display family and weight but use zero spacing, unlike
     * displayLarge's negative spacing.
     */
    public static final FontFamily displayMediumFontFamily = displayLargeFontFamily;
    public static final long displayMediumLineHeight = w_2.m(52.0);
    public static final long displayMediumFontSize = w_2.n(45);
    public static final long displayMediumLetterSpacing = w_2.m(0.0);
    public static final FontWeight displayMediumFontWeight = displayLargeFontWeight;

    public static final FontFamily displaySmallFontFamily = displayMediumFontFamily;
    public static final long displaySmallLineHeight = w_2.m(44.0);
    public static final long displaySmallFontSize = w_2.n(36);
    public static final long displaySmallLetterSpacing = w_2.m(0.0);
    public static final FontWeight displaySmallFontWeight = displayMediumFontWeight;

    /**
     * Headline sizes 32, 28 and 24 each sit 8 below their line heights of 40, 36 and 32.
     */
    public static final FontFamily headlineLargeFontFamily = displaySmallFontFamily;
    public static final long headlineLargeLineHeight = w_2.m(40.0);
    public static final long headlineLargeFontSize = w_2.n(32);
    public static final long headlineLargeLetterSpacing = w_2.m(0.0);
    public static final FontWeight headlineLargeFontWeight = displaySmallFontWeight;

    public static final FontFamily headlineMediumFontFamily = headlineLargeFontFamily;
    public static final long headlineMediumLineHeight = w_2.m(36.0);
    public static final long headlineMediumFontSize = w_2.n(28);
    public static final long headlineMediumLetterSpacing = w_2.m(0.0);
    public static final FontWeight headlineMediumFontWeight = headlineLargeFontWeight;

    public static final FontFamily headlineSmallFontFamily = headlineMediumFontFamily;
    public static final long headlineSmallLineHeight = w_2.m(32.0);
    public static final long headlineSmallFontSize = w_2.n(24);
    public static final long headlineSmallLetterSpacing = w_2.m(0.0);
    public static final FontWeight headlineSmallFontWeight = headlineMediumFontWeight;

    /**
     * Body starts new family and weight chains rather than copying the headline fields.
     */
    public static final FontFamily bodyLargeFontFamily = FontFamilies.DEFAULT;
    public static final long bodyLargeLineHeight = w_2.m(24.0);
    public static final long bodyLargeFontSize = w_2.n(16);
    public static final long bodyLargeLetterSpacing = w_2.m(0.5);
    public static final FontWeight bodyLargeFontWeight = FontWeights.mediumWeight;

    public static final FontFamily bodyMediumFontFamily = bodyLargeFontFamily;
    public static final long bodyMediumLineHeight = w_2.m(20.0);
    public static final long bodyMediumFontSize = w_2.n(14);
    public static final long bodyMediumLetterSpacing = w_2.m(0.2);
    public static final FontWeight bodyMediumFontWeight = bodyLargeFontWeight;

    public static final FontFamily bodySmallFontFamily = bodyMediumFontFamily;
    public static final long bodySmallLineHeight = w_2.m(16.0);
    public static final long bodySmallFontSize = w_2.n(12);
    public static final long bodySmallLetterSpacing = w_2.m(0.4);
    public static final FontWeight bodySmallFontWeight = bodyMediumFontWeight;

    /**
     * Title takes its family back from headlineSmallFontFamily but switches to the regular weight;
     * titleSmall keeps a line height of 16 while its size drops from 12 to 11.
     */
    public static final FontFamily titleLargeFontFamily = headlineSmallFontFamily;
    public static final long titleLargeLineHeight = w_2.m(20.0);
    public static final long titleLargeFontSize = w_2.n(14);
    public static final long titleLargeLetterSpacing = w_2.m(0.1);
    public static final FontWeight titleLargeFontWeight = FontWeights.regularWeight;

    public static final FontFamily titleMediumFontFamily = titleLargeFontFamily;
    public static final long titleMediumLineHeight = w_2.m(16.0);
    public static final long titleMediumFontSize = w_2.n(12);
    public static final long titleMediumLetterSpacing = w_2.m(0.5);
    public static final FontWeight titleMediumFontWeight = titleLargeFontWeight;

    public static final FontFamily titleSmallFontFamily = titleMediumFontFamily;
    public static final long titleSmallLineHeight = w_2.m(16.0);
    public static final long titleSmallFontSize = w_2.n(11);
    public static final long titleSmallLetterSpacing = w_2.m(0.5);
    public static final FontWeight titleSmallFontWeight = titleMediumFontWeight;

    /**
     * Label sizes 22, 16 and 14 run above the title sizes, with line heights 6 to 8 larger.
     */
    public static final FontFamily labelLargeFontFamily = titleSmallFontFamily;
    public static final long labelLargeLineHeight = w_2.m(28.0);
    public static final long labelLargeFontSize = w_2.n(22);
    public static final long labelLargeLetterSpacing = w_2.m(0.0);
    /**
     * Only labelLarge gets the medium weight; labelMedium and labelSmall follow titleSmall's
     * regular weight.
     */
    public static final FontWeight labelLargeFontWeight = headlineSmallFontWeight;

    public static final FontFamily labelMediumFontFamily = labelLargeFontFamily;
    public static final long labelMediumLineHeight = w_2.m(24.0);
    public static final long labelMediumFontSize = w_2.n(16);
    public static final long labelMediumLetterSpacing = w_2.m(0.2);
    public static final FontWeight labelMediumFontWeight = titleSmallFontWeight;

    public static final FontFamily labelSmallFontFamily = labelMediumFontFamily;
    public static final long labelSmallLineHeight = w_2.m(20.0);
    public static final long labelSmallFontSize = w_2.n(14);
    public static final long labelSmallLetterSpacing = w_2.m(0.1);
    public static final FontWeight labelSmallFontWeight = labelMediumFontWeight;
}
