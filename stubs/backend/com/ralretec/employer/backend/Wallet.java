/* Part of the backend stand-in (see Backend). */
package com.ralretec.employer.backend;

final class Wallet {
    static void seed(Store s) {
    }

    static void register() {
    }

    private Wallet() {
    }
}
