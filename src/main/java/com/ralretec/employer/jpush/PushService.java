/*
 * Extends JCommonService with no members, so all behaviour comes from the JPush superclass.
 */
package com.ralretec.employer.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
