/*
 * Two shared m0.b_2 instances, built once when the class loads, one from light and one from dark
 * theme content.
 */
package app.onboarding;

public abstract class ThemeDefaults {
   public static final m0.b_2 lightStyle = new m0.b_2(ThemeContent.LIGHT, false, 1474983994);
   public static final m0.b_2 darkStyle = new m0.b_2(ThemeContent.DARK, false, -1167914226);
}
