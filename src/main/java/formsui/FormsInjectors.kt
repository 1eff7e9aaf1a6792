package formsui

/** The fragment component's injector for the rooms forms page (the page takes no injected members). */
interface FunctionReferenceAdapter

/** The fragment component's injector for the pending forms tab (the tab takes no injected members). */
interface DeleteEvent

/** The fragment component's injector for the completed forms tab (the tab takes no injected members). */
interface EmitFunctionAdapter
