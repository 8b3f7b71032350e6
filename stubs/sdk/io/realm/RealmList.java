/*
 * Stand-in for Realm's RealmList (the Realm database is not served by the registry and the app
 * keeps its entities as plain objects): an unmanaged list, as RealmList is outside a Realm.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
