// Stand-in for Compose Material's SnackbarDuration under its minified name: Short is the real constant.
package U;

public final class B1_2 {
    public static final androidx.compose.material.SnackbarDuration Short = androidx.compose.material.SnackbarDuration.Short;
}
