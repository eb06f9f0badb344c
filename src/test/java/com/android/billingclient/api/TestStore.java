package com.android.billingclient.api;

/** Test code only: makes the store stand-in sell (or not); false also forgets what was bought. */
public final class TestStore {

    private TestStore() {
    }

    public static void setPaid(boolean paid) {
        PlayStoreStandIn.paid = paid;
        if (!paid) {
            PlayStoreStandIn.owned.clear();
        }
    }
}
