// Stand-in for a library's state type under its minified name: the two enums of reasons (wh.a_2, wh.b_2) share it.
package wh;

public interface c_2 {
}
