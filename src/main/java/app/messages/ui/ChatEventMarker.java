/*
 * Empty marker interface with no members; implementers gain only this type.
 */
package app.messages.ui;

public interface ChatEventMarker {}
