package app.numbers

fun isPositive(value: Int): Boolean = value > 0
