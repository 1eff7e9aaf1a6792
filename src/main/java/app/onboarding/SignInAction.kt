package app.onboarding

/** What the onboarding screen and the start send to [OnboardingViewModel]. */
interface SignInAction

/** Retry after a failed start. */
object Retry : SignInAction

/** The splash screen is shown: start up. */
object Initializer : SignInAction

/** The terms or language prompt was answered: go on with the start. */
object Proceed : SignInAction

/** The sign-in was cancelled. */
object Cancel : SignInAction

/** A prompt was dismissed. */
object Dismiss : SignInAction

/** The error snackbar's action: start over. */
object QuickContactsLambda : SignInAction
