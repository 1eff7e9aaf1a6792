// Stand-in for Hilt's GeneratedComponent (minified): the marker of a generated component, extending the real one.
package Yn;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
