// Stand-in for io.realm.RealmModel (Realm Java): the marker every stored class carries.
package io.realm;

public interface RealmModel {
}
