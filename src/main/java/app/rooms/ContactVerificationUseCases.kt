package app.rooms

import app.preferences.VerificationStatus
import app.preferences.VerifyContactUserInfo
import session.PhoneNumberDTO
import session.SessionApi

/** Verifies the user's phone number: without an attempt the server sends a code, with one it checks the code. */
class VerifyContactUserInfoUseCase(private val api: SessionApi) {
    suspend fun execute(info: VerifyContactUserInfo): VerificationStatus = api.verifyContactInfo(info).status
}

/** Saves the rooms user's (verified) phone number. */
class UpdateRoomsUserPhoneNumberUseCase(private val api: SessionApi) {
    suspend fun execute(phoneNumber: String) = api.updatePhoneNumber(PhoneNumberDTO(phoneNumber))
}
