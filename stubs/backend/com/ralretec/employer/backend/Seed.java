/* Part of the backend stand-in (see Backend): what the server holds when it starts. */
package com.ralretec.employer.backend;

final class Seed {
    static void fill(Store store) {
        AppInfo.seed(store);
        Certification.seed(store);
        Places.seed(store);
        Orders.seed(store);
        OfflineOrders.seed(store);
        Positions.seed(store);
        ServicePlans.seed(store);
        Wallet.seed(store);
        Chat.seed(store);
        Agency.seed(store);
        Talent.seed(store);
    }

    private Seed() {
    }
}
