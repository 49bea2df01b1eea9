/* Part of the backend stand-in (see Backend): registers every module's paths. */
package com.ralretec.employer.backend;

final class Routes {
    static void registerAll() {
    }

    private Routes() {
    }
}
