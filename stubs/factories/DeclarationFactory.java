// Stand-in for kotlin-reflect's DescriptorFactory under a made-up name: the members that every enum class gets
// (valueOf, values and the entries property).
package factories;

import declarations.Declaration;
import descriptors.Classifier;

public final class DeclarationFactory {
    private DeclarationFactory() {
    }

    /** createEnumValueOfMethod */
    public static Declaration createPrimary(Classifier enumClass) {
        return new Declaration(enumClass, "valueOf");
    }

    /** createEnumValuesMethod */
    public static Declaration createSecondary(Classifier enumClass) {
        return new Declaration(enumClass, "values");
    }

    /** createEnumEntriesProperty */
    public static Declaration createOptional(Classifier enumClass) {
        return new Declaration(enumClass, "entries");
    }
}
