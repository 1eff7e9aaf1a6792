package assignment

/** The assignment page's load as its state tells it: under way ([ConstantsHolder]) or failed ([LoadFailed]). */
sealed interface QuickContactsLambda

object ConstantsHolder : QuickContactsLambda

object LoadFailed : QuickContactsLambda
