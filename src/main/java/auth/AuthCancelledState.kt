package auth

/** The sign-in state once the user cancelled the sign-in page (FusionAuth's cancel redirect). */
object AuthCancelledState
