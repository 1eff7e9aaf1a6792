/*
 * Shared regular and medium FontWeight constants for the typography defaults.
 */
package typography;

import font.FontWeight;

public abstract class FontWeights {
    public static final FontWeight regularWeight = FontWeight.REGULAR;
    public static final FontWeight mediumWeight = FontWeight.MEDIUM;
}
