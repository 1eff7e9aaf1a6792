/*
 * Shows the e-signature disclosure for one question and reports signing back to the form details
 * screen. onCreate copies questionId and questionPosition from the navigation arguments;
 * onCreateView checks that seven child views exist, keeping close, divider and sign in the
 * binding; onViewCreated wires close and sign. Signing calls submitApproval, which stamps the time
 * and sets the "Approved" result, while close sets no result.
 */
package com.branelor.forms.ui.details.answeroptions

import agreement.ESignatureDisclosureAgreementFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import bindings.ViewLookup
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.button.MaterialButton
import com.google.crypto.tink.shaded.protobuf.n0_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ESignatureDisclosureAgreementBinding
import java.time.Instant

@AndroidEntryPoint
class ESignatureDisclosureAgreementFragment : Hilt_ESignatureDisclosureAgreementFragment() {

    /**
     * Holds the navigation arguments despite its name; form is read from it when signing.
     */
    val agreementViewModel by navArgs<ESignatureDisclosureAgreementFragmentArgs>()

    var binding: ESignatureDisclosureAgreementBinding? = null

    /**
     * Empty until submitApproval stores an ISO-8601 UTC instant ending in "Z".
     */
    var approvedAt: String = ""

    /**
     * Starts as "" but onCreate overwrites it with the argument value, which may be null.
     */
    var questionId: String? = ""

    var questionPosition: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = agreementViewModel.questionId
        questionPosition = agreementViewModel.questionPosition
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558646, container, false)
        // Same pattern as the details screen: id names the view whose lookup is in progress, for
        // the exception below.
        var id = 2131362180
        val close = ViewLookup.findChildViewById(2131362180, view) as AppCompatImageButton?
        if (close != null) {
            id = 2131362266
            val divider = ViewLookup.findChildViewById(2131362266, view)
            if (divider != null) {
                id = 2131362721
                // Some views are only checked for presence and are not kept in the binding.
                if (ViewLookup.findChildViewById(2131362721, view) as TextView? != null) {
                    id = 2131362966
                    val sign = ViewLookup.findChildViewById(2131362966, view) as MaterialButton?
                    if (sign != null) {
                        id = 2131363011
                        if (ViewLookup.findChildViewById(2131363011, view) as TextView? != null) {
                            id = 2131363050
                            if (ViewLookup.findChildViewById(2131363050, view) as AppCompatTextView? != null) {
                                id = 2131363060
                                if (ViewLookup.findChildViewById(2131363060, view) as ConstraintLayout? != null) {
                                    val layout = view as ConstraintLayout
                                    // The binding gets the root, close, divider, sign and the
                                    // constant 1.
                                    binding = ESignatureDisclosureAgreementBinding(layout, close, divider, sign, 1)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            // Closing does not set a fragment result, so the details screen's "Approved" listener
            // is not called.
            close.setOnClickListener { x1_2.l(this@ESignatureDisclosureAgreementFragment).f() }

            sign.setOnClickListener { submitApproval() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The key "Approved" and these bundle keys are what RoomsFormsDetailsFragment receives and
     * passes to approveAgreement; approvedAt is the moment of signing. sourceDisclosureAgreement is
     * always true here.
     */
    fun submitApproval() {
        // Each tap takes a fresh timestamp, so a second tap sends the result again with a later
        // time.
        approvedAt = Instant.now().toString()
        setFragmentResult(
            "Approved", n0_2.s(
                "approvedAt" to approvedAt,
                "questionId" to questionId,
                "questionPosition" to questionPosition,
                "form" to agreementViewModel.form,
                "sourceDisclosureAgreement" to true
            )
        )
        x1_2.l(this).f()
    }
}
