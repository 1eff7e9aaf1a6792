/*
 * Wraps an ArrayList of untyped, nullable entries; equality compares list contents.
 */
package app.preferences

data class LoadStudents(val students: ArrayList<Any?>)
