package resultcontracts

/** The merged activity-result contract (kind 4, an activity started for its result) under the name the attachments page imports. */
typealias ResultContract = i.a_2
