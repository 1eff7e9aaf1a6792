// Stand-in for a library's enum of states under its minified name (the names the app's description gives them).
package wh;

public enum b_2 implements c_2 {
    NO_RESOURCES, NO_INITIAL_RESOURCES, NOT_SETTLED_YET, UNKNOWN
}
