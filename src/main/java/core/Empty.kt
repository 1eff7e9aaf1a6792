package core

/** The value of a success that carries nothing. */
object Empty
