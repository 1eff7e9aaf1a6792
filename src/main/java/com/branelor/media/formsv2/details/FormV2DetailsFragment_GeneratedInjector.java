package com.branelor.media.formsv2.details;

/** Hilt's injector of the forms v2 details page (it takes no injected members), on the fragment component. */
public interface FormV2DetailsFragment_GeneratedInjector {
}
