/*
 * Extends ItemSource with accessors for label, payload, value, data and key.
 */
package keyed;

public interface KeyedEntry extends ItemSource {
    String label();

    Object payload();

    Object value();

    Iterable getData();

    Object getKey();
}
