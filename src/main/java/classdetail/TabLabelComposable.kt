/*
 * Draws one tab label: the title comes from the tab's string resource, and the selected flag
 * switches both the typography style and the text color.
 */
package classdetail

import U.I2_2
import U.f0_2
import U.h0_2
import tabs.SectionTab
import theme.AppColors
import ui.typography.TypographyDefaults
import ui.typography.TypographyTokens

object TabLabelComposable : Function4<Boolean, SectionTab, e0.k_2, Int, Unit> {
    override fun invoke(selected: Boolean, tab: SectionTab, composer: e0.k_2, changed: Int) {
        val title = hl.u0_2.N(composer, tab.item.titleRes)
        val style = if (selected) TypographyTokens.accentStyle else TypographyDefaults.headlineStyle
        val composerImpl = composer as e0.o_2
        // The selected color is read from the theme inside its own group.
        composerImpl.Z(-2069646122)
        // Unselected tabs use the fixed secondaryText color, so only the selected branch reads a
        // color from the theme.
        val color = if (selected) (composerImpl.j(h0_2.a) as f0_2).h() else AppColors.secondaryText
        composerImpl.p(false)
        I2_2.b(
            title, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            style, composerImpl, 0, 0, 65530
        )
    }
}
