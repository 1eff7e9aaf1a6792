package app.terms

import session.SessionApi

/** Records at the backend that the signed-in user accepted the terms of use. */
class AcceptTermsOfUseUseCase(private val api: SessionApi) {
    suspend operator fun invoke() = api.acceptTermsOfUse()
}
