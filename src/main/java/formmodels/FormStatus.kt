package formmodels

/** Where the user's response to a form stands: still to give, or given. */
enum class FormStatus { PENDING, COMPLETED }
