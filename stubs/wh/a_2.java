// Stand-in for a library's enum of states under its minified name (the names the app's description gives them).
package wh;

public enum a_2 implements c_2 {
    DISABLED, NO_ACTION, NO_ELIGIBLE_ACTION, NO_PREVIOUS_VIEW, UNKNOWN
}
