package adapters

/** The fragment component's injector for the rooms form details page (the page takes no injected members). */
interface EmitFunctionAdapter
