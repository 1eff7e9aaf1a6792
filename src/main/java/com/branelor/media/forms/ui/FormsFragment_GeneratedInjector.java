package com.branelor.media.forms.ui;

/** Hilt's injector of the forms page (it takes no injected members), on the fragment component. */
public interface FormsFragment_GeneratedInjector {
}
