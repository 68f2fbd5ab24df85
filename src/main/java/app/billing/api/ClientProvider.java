/*
 * Hands out the shared c_2 client so other classes can reach it.
 */
package app.billing.api;

import b.a.a.a.c_2;

public interface ClientProvider {
    c_2 getClient();
}
