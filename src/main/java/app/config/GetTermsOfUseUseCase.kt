package app.config

import session.SessionApi

/** The terms of use that the user is asked to accept, as HTML. */
class GetTermsOfUseUseCase(private val api: SessionApi) {
    suspend operator fun invoke(): String = api.termsOfUse().html
}
