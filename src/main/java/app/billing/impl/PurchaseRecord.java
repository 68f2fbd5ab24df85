/*
 * Pairs a ClientProvider with one j value; AcknowledgeListener keeps such a record for its log
 * prefix.
 */
package app.billing.impl;

import app.billing.api.ClientProvider;

import b.a.a.a.j;

public final class PurchaseRecord {

    public final ClientProvider client;
    public final j purchasedItem;

    public PurchaseRecord(ClientProvider client, j purchasedItem) {
        this.client = client;
        this.purchasedItem = purchasedItem;
    }
}
