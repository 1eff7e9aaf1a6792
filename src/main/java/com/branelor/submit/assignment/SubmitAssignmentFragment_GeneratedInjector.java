package com.branelor.submit.assignment;

/** Hilt's injector of the submit assignment page (it takes no injected members), on the fragment component. */
public interface SubmitAssignmentFragment_GeneratedInjector {
}
