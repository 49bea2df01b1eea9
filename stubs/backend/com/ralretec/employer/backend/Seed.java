/* Part of the backend stand-in (see Backend): what the server holds when it starts. */
package com.ralretec.employer.backend;

final class Seed {
    static void fill(Store store) {
    }

    private Seed() {
    }
}
