/*
 * Registers the routes of the "web" group: when the router calls loadInto, it adds one entry that
 * maps "/web/comm/h5" to the BaseWebActivity screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralretec.employer.base.BaseWebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already stored under this path, so a later registration of the
    // same key would overwrite it.
    atlas.put("/web/comm/h5", RouteMeta.build(RouteType.ACTIVITY, BaseWebActivity.class, "/web/comm/h5", "web", null, -1, Integer.MIN_VALUE));
  }
}
