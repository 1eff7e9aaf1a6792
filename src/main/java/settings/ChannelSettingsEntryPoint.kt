package settings

/** The thread settings page's injector: the fragment takes no injected members, only the component of this type. */
interface ChannelSettingsEntryPoint
