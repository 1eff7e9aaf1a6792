// Stand-in for an image loader's component (a fetcher factory) under its minified name.
package c5;

public interface f_2 {
}
