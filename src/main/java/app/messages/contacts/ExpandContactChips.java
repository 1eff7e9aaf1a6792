/*
 * A SearchContactsEvent carrying one boolean, expand, and compared by value.
 */
package app.messages.contacts;


public final class ExpandContactChips implements SearchContactsEvent {
    public final boolean expand;

    public ExpandContactChips(boolean z) {
        this.expand = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandContactChips)) {
            return false;
        }
        ExpandContactChips expandContactChips = (ExpandContactChips) obj;
        // ExpandContactChips(true) equals another built with true and not one built with false;
        // hashCode follows the same boolean.
        return this.expand == expandContactChips.expand;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.expand);
    }

    public final String toString() {
        return j2.a_2.r(")", new StringBuilder("ExpandContactChips(expand="), this.expand);
    }
}
