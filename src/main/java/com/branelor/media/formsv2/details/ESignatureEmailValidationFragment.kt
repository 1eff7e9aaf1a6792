/*
 * Checks an e-mail address in two steps: the user submits an address, then enters the code sent
 * for it. A submitted address that matches TextPatterns.EMAIL is saved in email and passed to
 * generateOTP. After that, a non-empty code in otpView is passed with the saved address to
 * verifyOTP. The view model's loading value switches between the loader and the main content. A
 * true value from otpValidated calls finishWithValidation, which publishes the status and address
 * under "EmailValidation" and then calls x1_2.l(this).f(). The binding lives between onCreateView
 * and onDestroyView, and all listeners are set once in onViewCreated.
 */
package com.branelor.media.formsv2.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.branelor.core.ui.customviews.OtpView
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.n0_2
import dagger.hilt.android.AndroidEntryPoint
import emailbinding.EmailValidationBinding
import flows.launchCollect
import formsdetails.EmailValidationArgs
import formsdetails.EmailViewModel
import textpatterns.TextPatterns
import viewlookup.ViewLookup

@AndroidEntryPoint
class ESignatureEmailValidationFragment :
    Hilt_ESignatureEmailValidationFragment() {
    private var binding: EmailValidationBinding? = null
    private val viewModel: EmailViewModel by viewModels()
    private val args by navArgs<EmailValidationArgs>()
    /**
     * Empty until a submitted address matches the pattern. Once set, submit takes the code path
     * and resend is allowed; nothing here resets it to empty.
     */
    private var email = ""

    // Binds the layout's views and fails on the first required view that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558477, container, false)
        // Holds the ID of the lookup in progress so the exception names the view that was not
        // found.
        var id = 2131361992
        val emailContent = ViewLookup.findChildView(2131361992, view) as ConstraintLayout?
        if (emailContent != null) {
            id = 2131362025
            val clearButton = ViewLookup.findChildView(2131362025, view) as AppCompatImageButton?
            if (clearButton != null) {
                id = 2131362082
                val backButton = ViewLookup.findChildView(2131362082, view) as Button?
                if (backButton != null) {
                    id = 2131362098
                    val resendButton = ViewLookup.findChildView(2131362098, view) as MaterialButton?
                    if (resendButton != null) {
                        // Cast before the remaining lookups; a root that is not a ConstraintLayout
                        // throws ClassCastException here.
                        val root = view as ConstraintLayout
                        id = 2131362223
                        if ((ViewLookup.findChildView(2131362223, view) as MaterialCardView?) != null) {
                            id = 2131362296
                            if ((ViewLookup.findChildView(2131362296, view) as TextView?) != null) {
                                id = 2131362297
                                val loaderLayout = ViewLookup.findChildView(2131362297, view) as ConstraintLayout?
                                if (loaderLayout != null) {
                                    id = 2131362298
                                    if ((ViewLookup.findChildView(2131362298, view) as TextView?) != null) {
                                        id = 2131362309
                                        val etAnswer = ViewLookup.findChildView(2131362309, view) as TextInputEditText?
                                        if (etAnswer != null) {
                                            id = 2131362456
                                            if ((ViewLookup.findChildView(2131362456, view) as LinearLayoutCompat?) != null) {
                                                id = 2131362513
                                                val imageView = ViewLookup.findChildView(2131362513, view) as ImageView?
                                                if (imageView != null) {
                                                    id = 2131362730
                                                    val otpView = ViewLookup.findChildView(2131362730, view) as OtpView?
                                                    if (otpView != null) {
                                                        id = 2131362892
                                                        val submitButton =
                                                            ViewLookup.findChildView(2131362892, view) as MaterialButton?
                                                        if (submitButton != null) {
                                                            id = 2131363010
                                                            if ((ViewLookup.findChildView(2131363010, view) as TextView?) != null) {
                                                                id = 2131363038
                                                                if ((ViewLookup.findChildView(2131363038, view) as TextInputLayout?) != null) {
                                                                    id = 2131363050
                                                                    if ((ViewLookup.findChildView(2131363050, view) as AppCompatTextView?)
                                                                        != null
                                                                    ) {
                                                                        id = 2131363060
                                                                        val toolbar =
                                                                            ViewLookup.findChildView(2131363060, view) as ConstraintLayout?
                                                                        if (toolbar != null) {
                                                                            id = 2131363215
                                                                            if ((ViewLookup.findChildView(2131363215, view) as TextView?) != null) {
                                                                                // Eleven views are kept; the others checked above
                                                                                // only have to exist.
                                                                                binding = EmailValidationBinding(
                                                                                    root,
                                                                                    emailContent,
                                                                                    clearButton,
                                                                                    backButton,
                                                                                    resendButton,
                                                                                    loaderLayout,
                                                                                    etAnswer,
                                                                                    imageView,
                                                                                    otpView,
                                                                                    submitButton,
                                                                                    toolbar
                                                                                )
                                                                                return root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Starts on the loader, which stays visible until the loading observer receives false.
            vPinVerificationLoader.visibility = View.VISIBLE
            clMainEmailContent.visibility = View.GONE

            // An empty field fails the pattern, so submit starts disabled unless the field already
            // holds a valid address.
            btnSubmitEmail.isEnabled = TextPatterns.EMAIL.matcher(etAnswer.text.toString()).matches()

            btnSubmitEmail.setOnClickListener {
                // Once a code went to the address, a code entered is checked for it.
                val otp = otpView.text?.toString()
                if (email.isNotEmpty() && !otp.isNullOrEmpty()) return@setOnClickListener viewModel.verifyOTP(email, otp)
                if (TextPatterns.EMAIL.matcher(etAnswer.text.toString()).matches()) {
                    email = etAnswer.text.toString()
                    // Stays disabled until the code or address text changes, since only those
                    // listeners and the initial check enable it.
                    btnSubmitEmail.isEnabled = false
                    viewModel.generateOTP(email)
                }
            }

            btnBack.setOnClickListener {
                x1_2.l(this@ESignatureEmailValidationFragment).f()
            }

            // Any non-empty code enables submit, with no length or format check; clearing the code
            // disables it.
            otpView.setOnTextChanged { otp ->
                btnSubmitEmail.isEnabled = !otp.isNullOrEmpty()
            }

            // This listener and the code listener write the same flag, and the latest change
            // decides. An invalid edit to the address disables submit even if a code is entered.
            etAnswer.addTextChangedListener(
                afterTextChanged = {
                    btnSubmitEmail.isEnabled = TextPatterns.EMAIL.matcher(etAnswer.text.toString()).matches()
                }
            )

            ivClearButton.setOnClickListener {
                // Clearing the field does not clear email, so an address accepted earlier is still
                // used for resend and verify.
                etAnswer.text?.clear()
                btnSubmitEmail.isEnabled = false
            }

            tvResendButton.setOnClickListener {
                // Sends the last accepted address. Nothing is sent before a submit was accepted.
                if (email.isNotEmpty()) viewModel.resendOTP(email)
            }

            // true shows only the loader and false shows only the main content, so exactly one of
            // the two is visible.
            viewModel.loading.observe(
                viewLifecycleOwner,
                Observer {
                    if (it) {
                        vPinVerificationLoader.visibility = View.VISIBLE
                        clMainEmailContent.visibility = View.GONE
                    } else {
                        vPinVerificationLoader.visibility = View.GONE
                        clMainEmailContent.visibility = View.VISIBLE
                    }
                }
            )

            // Collected for the view's lifecycle; false values are ignored, so the screen stays
            // open for another try.
            viewModel.otpValidated.launchCollect(viewLifecycleOwner) { validated ->
                if (validated) {
                    // Sends the saved address from the last accepted submit, not the field's
                    // current text, which may have been edited since.
                    finishWithValidation(
                        email = email,
                        isOtpValidated = validated
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Packs the status and address under the two public keys and sets them as the
     * "EmailValidation" result before making the x1_2.l(this).f() call.
     */
    fun finishWithValidation(email: String?, isOtpValidated: Boolean) {
        val bundle = n0_2.s(
            KEY_OTP_VALIDATION_STATUS to isOtpValidated,
            KEY_OTP_EMAIL to email
        )
        (this@ESignatureEmailValidationFragment).setFragmentResult(
            requestKey = "EmailValidation",
            result = bundle
        )
        x1_2.l(this@ESignatureEmailValidationFragment).f()
    }

    companion object {
        /**
         * Public so the code that receives the "EmailValidation" result can read the entries with
         * the same keys.
         */
        const val KEY_OTP_VALIDATION_STATUS = "otp_validated"
        const val KEY_OTP_EMAIL = "otp_email"
    }
}
