// Stand-in for Hilt's DefaultViewModelFactories.ActivityEntryPoint (minified): a marker on the activity component
// (the project calls none of its members).
package Vn;

public interface a_2 {
}
