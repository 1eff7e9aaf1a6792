// Stand-in for Hilt's RetainedLifecycleImpl (minified): the lifecycle of a retained component, made by the retained
// component's switching factory (the project calls none of its members).
package Vn;

public final class h_2 {
}
