// Stand-in for Hilt's ActivityComponentManager.ActivityComponentBuilderEntryPoint (minified): the retained component
// that the activity component is built from; it is the project's app.hilt.ComponentBuilderEntryPoint.
package Wn;

public interface a_2 extends app.hilt.ComponentBuilderEntryPoint {
}
