/* Part of the backend stand-in (see Backend). */
package com.ralretec.employer.backend;

final class ServicePlans {
    static void seed(Store s) {
    }

    static void register() {
    }

    private ServicePlans() {
    }
}
