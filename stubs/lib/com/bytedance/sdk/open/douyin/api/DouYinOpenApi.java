// Stand-in for the Douyin open SDK (not served by Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {
    boolean isAppSupportShareToContacts();

    /** @return whether the request was handed to the Douyin app */
    boolean shareToContacts(ShareToContact.Request request);
}
