package com.branelor.media.formsv2.provider.repository.remote.api.models

/** The body of an e-mail verification request (a code is sent to [EmailVerificationBodyAttributesDTO.email]). */
data class EmailVerificationBodyDTO(val data: EmailVerificationBodyDataDTO)

data class EmailVerificationBodyDataDTO(val attributes: EmailVerificationBodyAttributesDTO)

data class EmailVerificationBodyAttributesDTO(val email: String, val code: String)

/** The body of a one-time code check: the e-mail and the code that was sent to it. */
data class OTPVerificationBodyDTO(val data: OTPVerificationBodyDataDTO)

data class OTPVerificationBodyDataDTO(val attributes: OTPVerificationBodyAttributesDTO)

data class OTPVerificationBodyAttributesDTO(val email: String, val code: String)

/** The answer of a one-time code check: whether the code was the one sent. */
data class OTPVerificationResponseDTO(val success: Boolean?)
