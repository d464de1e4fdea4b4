// Stand-in for io.realm.Case (Realm Java): whether a string match minds case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
