/*
 * Declares one method that yields the items as a raw Iterable.
 */
package keyed;

public interface ItemSource {
    Iterable items();
}
