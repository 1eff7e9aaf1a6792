package analytics

/** Analytics events of the quick contacts' search. */
const val ContactsSearched = "contacts_searched"
const val MultiSelectContactsSearched = "multi_select_contacts_searched"
