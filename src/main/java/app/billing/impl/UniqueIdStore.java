/*
 * Compares a given id with the value saved under key ar_id in PreferenceStore, and save() writes
 * and commits the id only when the two differ. isStored() reads the store on every call.
 */
package app.billing.impl;

import app.calculator.core.storage.PreferenceStore;

import java.util.Objects;

public final class UniqueIdStore {

    public final String uniqueId;

    public UniqueIdStore(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final boolean isStored() {
        // Objects.equals treats two nulls as equal, so a null stored value matches a null
        // uniqueId.
        return Objects.equals(PreferenceStore.get(PreferenceStore.INSTANCE, "ar_id", null, 2), this.uniqueId);
    }

    // Writes the id only when a different value (or none) is stored.
    public final void save() {
        if (!isStored()) {
            PreferenceStore.INSTANCE.putString("ar_id", uniqueId);
            PreferenceStore.editor.commit();
        }
    }
}
