/*
 * A SearchContactsEvent that carries one boolean and compares by that value alone.
 */
package app.messages.contacts;


public final class AddingMembersThreadInfo implements SearchContactsEvent {
    public final boolean isAddingMembers;

    public AddingMembersThreadInfo(boolean z) {
        this.isAddingMembers = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddingMembersThreadInfo)) {
            return false;
        }
        AddingMembersThreadInfo addingMembersThreadInfo = (AddingMembersThreadInfo) obj;
        // Equality rests only on the boolean: two instances built with true are equal, while one
        // built with true and one with false are not.
        return this.isAddingMembers == addingMembersThreadInfo.isAddingMembers;
    }

    public final int hashCode() {
        // Consistent with equals, since Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAddingMembers);
    }

    public final String toString() {
        return j2.a_2.r(")", new StringBuilder("AddingMembersThreadInfo(isAddingMembersThreadInfo="), this.isAddingMembers);
    }
}
