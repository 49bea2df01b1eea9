package com.ralretec.employer.util.amap;

/**
 * 后台定位的辅助对象，由 BgLocationUtils 持有
 */
public class Location_BackGroundUtils {
}
