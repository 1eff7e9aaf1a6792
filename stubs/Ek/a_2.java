// Stand-in for Kotlin helpers under a minified name: C is a nullable flag's value, false when unset (orFalse()).
package Ek;

public final class a_2 {
    public static boolean C(Boolean flag) {
        return flag != null && flag;
    }
}
