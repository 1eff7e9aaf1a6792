// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint (minified): a marker on
// the retained component (the project calls none of its members).
package Wn;

public interface e_2 {
}
