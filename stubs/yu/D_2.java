// Stand-in for kotlinx.coroutines.CoroutineScope under its minified name.
package yu;

public interface D_2 extends kotlinx.coroutines.CoroutineScope {
}
