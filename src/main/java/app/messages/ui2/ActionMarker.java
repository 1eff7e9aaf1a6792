/*
 * Declares an empty interface with no members, usable as a shared marker type.
 */
package app.messages.ui2;

public interface ActionMarker {
}
