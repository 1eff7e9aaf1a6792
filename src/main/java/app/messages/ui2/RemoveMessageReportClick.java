/*
 * Implements an event carrying one report id. Two instances are equal exactly when their ids
 * match, and the hash is the id's Integer hash, so equal events hash alike.
 */
package app.messages.ui2;

import widgets.SectionHelpers;

public final class RemoveMessageReportClick implements MessageMenuEvent {

    public final int reportId;

    public RemoveMessageReportClick(int i) {
        this.reportId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveMessageReportClick)) {
            return false;
        }
        return this.reportId == ((RemoveMessageReportClick) obj).reportId;
    }

    public final int hashCode() {
        // For example, reportId 42 hashes to 42.
        return Integer.hashCode(this.reportId);
    }

    public final String toString() {
        return SectionHelpers.build(new StringBuilder("OnRemoveMessageReportClick(reportId="), this.reportId, ")");
    }
}
