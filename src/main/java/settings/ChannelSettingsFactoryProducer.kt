package settings

/**
 * The thread settings page's view-model factory (DefaultViewModelFactoryProvider's case 5, moved out): the same as the
 * add members page's case 1, so one class serves both.
 */
typealias ChannelSettingsFactoryProducer = threads.AddMembersFactoryProducer
