package answeroptions

/** The fragment component's injector for the e-signature disclosure agreement page (it takes no injected members). */
interface ESignatureDisclosureAgreementEntryPoint
