// Stand-in for io.realm.Sort (Realm Java): the order of a sorted query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
