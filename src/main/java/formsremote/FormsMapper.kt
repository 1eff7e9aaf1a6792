package formsremote

/** The forms v2 mapper that the forms data source is built with (its members come with the form elements). */
object FormsMapper
