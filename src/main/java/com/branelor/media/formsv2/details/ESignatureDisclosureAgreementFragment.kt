/*
 * Shows a disclosure agreement screen with a back button and an approve button. onCreate copies
 * questionId and questionPosition from the navigation arguments into fields. Approving records the
 * current instant, publishes those values with the form and a source flag as a fragment result
 * under the key "Approved", then makes the same x1_2.l(this).f() call the back button makes. Back
 * makes that call without publishing anything. The view binding is held only between onCreateView
 * and onDestroyView.
 */
package com.branelor.media.formsv2.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.material.button.MaterialButton
import com.google.crypto.tink.shaded.protobuf.n0_2
import disclosurebinding.DisclosureAgreementBinding
import formsdetails.DisclosureAgreementArgs
import viewlookup.ViewLookup
import java.time.Instant

class ESignatureDisclosureAgreementFragment : Fragment() {

    private var binding: DisclosureAgreementBinding? = null

    /**
     * Resolved lazily from the fragment's arguments on first access, which is in onCreate.
     */
    private val args by navArgs<DisclosureAgreementArgs>()

    /**
     * questionId and questionPosition are replaced from the nav args in onCreate. approvedAt is
     * set to the moment of approval when it is sent.
     */
    private var approvedAt: String? = ""
    private var questionId: String? = ""
    private var questionPosition: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view exists, so these fields are filled before any click can
        // reach finishWithApproval.
        this.questionId = args.questionId
        this.questionPosition = args.questionPosition
    }

    // Binds the layout's views and fails on the first required view that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558476, container, false)
        // Holds the ID of the current lookup so a failure reports the name of the missing view.
        var id = 2131362180
        val btnBack = ViewLookup.findChildView(2131362180, view) as AppCompatImageButton?
        if (btnBack != null) {
            id = 2131362266
            // Taken as a plain View with no cast, so any view type with this ID passes.
            val divider = ViewLookup.findChildView(2131362266, view)
            if (divider != null) {
                id = 2131362721
                if ((ViewLookup.findChildView(2131362721, view) as TextView?) != null) {
                    id = 2131362966
                    val btnDisclose = ViewLookup.findChildView(2131362966, view) as MaterialButton?
                    if (btnDisclose != null) {
                        id = 2131363011
                        if ((ViewLookup.findChildView(2131363011, view) as TextView?) != null) {
                            id = 2131363050
                            if ((ViewLookup.findChildView(2131363050, view) as AppCompatTextView?) != null) {
                                id = 2131363060
                                if ((ViewLookup.findChildView(2131363060, view) as ConstraintLayout?) != null) {
                                    val root = view as ConstraintLayout
                                    // Only the root, back button, divider and approve button are
                                    // kept; the other looked-up views are only checked for
                                    // presence.
                                    binding = DisclosureAgreementBinding(root, btnBack, divider, btnDisclose, 0)
                                    return root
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
            btnBack.setOnClickListener {
                // Makes the same call that ends finishWithApproval, but sets no result first.
                x1_2.l(this@ESignatureDisclosureAgreementFragment).f()
            }
            btnDisclose.setOnClickListener {
                finishWithApproval()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun finishWithApproval() {
        // Instant.toString gives ISO-8601 text in UTC ending in Z, and this value, not the field's
        // initial empty string, is what gets sent.
        approvedAt = Instant.now().toString()
        // The "sourceDisclosureAgreement" entry is always true here and marks which screen
        // produced the result.
        val bundle = n0_2.s(
            "approvedAt" to approvedAt,
            "questionId" to questionId,
            "questionPosition" to questionPosition,
            "form" to args.form,
            "sourceDisclosureAgreement" to true
        )
        (this@ESignatureDisclosureAgreementFragment).setFragmentResult(
            requestKey = "Approved",
            result = bundle
        )
        // Runs after the result is set, so the result is already stored with the fragment manager
        // when this call is made.
        x1_2.l(this@ESignatureDisclosureAgreementFragment).f()
    }
}
