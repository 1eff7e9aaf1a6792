package app.util

/** The initials of a name: the first letter of its first two words, in capitals ("ada lee" gives "AL"). */
fun String.toInitials(): String =
    split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
