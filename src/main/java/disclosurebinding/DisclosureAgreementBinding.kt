package disclosurebinding

/** The forms v2 disclosure page's binding: the e-signature disclosure agreement binding (kind 0, the v2 layout). */
typealias DisclosureAgreementBinding = databinding.ESignatureDisclosureAgreementBinding
