package f9

/** An item the selection dialog lists (a minified class of the app's own); it travels in the dialog's arguments. */
interface a_2 : java.io.Serializable
