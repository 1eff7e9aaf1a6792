// Stand-in for a library interface under its minified name that the app's merged helper class implements; the app
// calls none of its members.
package B2;

public interface b_2 {
}
