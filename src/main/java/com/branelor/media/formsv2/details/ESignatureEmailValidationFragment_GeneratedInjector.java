package com.branelor.media.formsv2.details;

/** Hilt's injector of the e-mail check page (it takes no injected members), on the fragment component. */
public interface ESignatureEmailValidationFragment_GeneratedInjector {
}
