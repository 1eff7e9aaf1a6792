/*
 * Holds one m0.b_2, created once at class load from ThreadInfoComposables.previewInstance, false
 * and 1944820551.
 */
package app.threadinfo;

public abstract class ProfileComposables {
    public static final m0.b_2 profileLambda;

    static {
        profileLambda = new m0.b_2(ThreadInfoComposables.previewInstance, false, 1944820551);
    }
}
