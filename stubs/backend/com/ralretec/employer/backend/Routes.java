/* Part of the backend stand-in (see Backend): registers every module's paths. */
package com.ralretec.employer.backend;

final class Routes {
    static void registerAll() {
        AppInfo.register();
        Accounts.register();
        Certification.register();
        Places.register();
        Orders.register();
        OfflineOrders.register();
        Positions.register();
        ServicePlans.register();
        Wallet.register();
        Chat.register();
        Agency.register();
        Talent.register();
    }

    private Routes() {
    }
}
