// Stand-in for the Douyin open SDK (not served by Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

/** Sharing to a Douyin contact. */
public class ShareToContact {

    public static class Request {
        public ContactHtmlObject htmlObject;
    }
}
