package Td

import app.analytics.AmplitudeTracker

/** The holder that Td's StaffSectionViewedTracker reads: the analytics that it logs the staff section's view to. */
class ThreadInfoState(val analytics: AmplitudeTracker)
