// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): the interface of Realm's generated
// proxies. This in-memory stand-in makes no proxies, so no object ever implements it.
package io.realm.internal;

/**
 * Declares only realm$injectObjectContext; Realm's interface also has realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
