// Stand-in for Hilt's FragmentComponentManager.FragmentComponentBuilderEntryPoint (minified): a marker on the activity
// component (the project calls none of its members).
package Wn;

public interface g_2 {
}
