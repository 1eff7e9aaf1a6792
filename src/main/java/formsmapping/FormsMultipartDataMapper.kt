package formsmapping

/** The mapper of a form submission to its multipart parts, that the forms data source is built with. */
class FormsMultipartDataMapper
