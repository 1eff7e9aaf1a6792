// Stand-in for a library's enum of configurations under its minified name (the names the app's description gives them).
package wh;

public enum j_2 {
    DISABLED, TIME_BASED_DEFAULT, TIME_BASED_CUSTOM, CUSTOM
}
