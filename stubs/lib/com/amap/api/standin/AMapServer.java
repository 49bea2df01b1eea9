// Stand-in for AMap's location and search servers (and the device's position fix), which cannot be reached here:
// a small place list and one setting, used by the location and search stand-ins.
package com.amap.api.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The places the search stand-in knows, and the device position the location stand-in reports.
 * The position is the system property {@code amap.location} ("lat,lon"); without it the device
 * stands at 武林广场, Hangzhou.
 */
public final class AMapServer {
    public static final String LOCATION_SETTING = "amap.location";
    public static final String DEFAULT_LOCATION = "30.2741,120.1636";

    /** One place: where it is, what it is called, its type code and its administrative region. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String typeCode;
        public final double lat;
        public final double lon;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String township;
        public final String address;

        Place(String id, String name, String typeCode, double lat, double lon, String province, String city,
              String cityCode, String district, String adCode, String township, String address) {
            this.id = id;
            this.name = name;
            this.typeCode = typeCode;
            this.lat = lat;
            this.lon = lon;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.township = township;
            this.address = address;
        }

        /** Whether this place lies in the named city: a city name, a district's full name, a city code or an adcode. */
        public boolean inCity(String name) {
            if (name == null || name.isEmpty()) return true;
            return name.contains(city) || city.contains(name) || name.equals(cityCode) || name.equals(adCode)
                    || (city + district).contains(name);
        }

        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) return true;
            String k = keyword.trim();
            return name.contains(k) || address.contains(k);
        }
    }

    private static final String ZJ = "浙江省";
    private static final String HZ = "杭州市";
    private static final String NB = "宁波市";

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("B0FFG1", "武林广场", "110105", 30.2741, 120.1636, ZJ, HZ, "0571", "拱墅区", "330105", "武林街道", "延安路与体育场路交叉口"),
            new Place("B0FFG2", "杭州大厦", "060101", 30.2755, 120.1645, ZJ, HZ, "0571", "拱墅区", "330105", "武林街道", "武林广场1号"),
            new Place("B0FFG3", "浙江展览馆", "140200", 30.2731, 120.1641, ZJ, HZ, "0571", "拱墅区", "330105", "武林街道", "武林广场2号"),
            new Place("B0FFG4", "武林路", "190301", 30.2712, 120.1620, ZJ, HZ, "0571", "上城区", "330102", "湖滨街道", "武林路"),
            new Place("B0FFG5", "西湖文化广场", "110105", 30.2800, 120.1659, ZJ, HZ, "0571", "拱墅区", "330105", "朝晖街道", "中山北路580号"),
            new Place("B0FFG6", "断桥残雪", "110202", 30.2597, 120.1517, ZJ, HZ, "0571", "西湖区", "330106", "北山街道", "北山街"),
            new Place("B0FFG7", "杭州东站", "150200", 30.2909, 120.2128, ZJ, HZ, "0571", "上城区", "330102", "彭埠街道", "天城路1号"),
            new Place("B0FFG8", "浙江大学紫金港校区", "141201", 30.3046, 120.0863, ZJ, HZ, "0571", "西湖区", "330106", "三墩镇", "余杭塘路866号"),
            new Place("B0FFG9", "萧山国际机场", "150104", 30.2295, 120.4344, ZJ, HZ, "0571", "萧山区", "330109", "空港街道", "空港大道"),
            new Place("B0FFN1", "宁波站", "150200", 29.8624, 121.5480, ZJ, NB, "0574", "海曙区", "330203", "南门街道", "南站东路1号"),
            new Place("B0FFN2", "天一广场", "060100", 29.8700, 121.5530, ZJ, NB, "0574", "海曙区", "330203", "江厦街道", "药行街")));

    private AMapServer() {
    }

    public static List<Place> places() {
        return PLACES;
    }

    /** The device position from the setting: {latitude, longitude}. */
    public static double[] devicePosition() {
        String[] parts = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION).split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static Place nearest(double lat, double lon) {
        Place best = null;
        for (Place p : PLACES) {
            if (best == null || distance(lat, lon, p.lat, p.lon) < distance(lat, lon, best.lat, best.lon)) best = p;
        }
        return best;
    }

    /** The given places, nearest to (lat, lon) first. */
    public static List<Place> sortedByDistance(List<Place> places, final double lat, final double lon) {
        List<Place> out = new ArrayList<>(places);
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lon, a.lat, a.lon), distance(lat, lon, b.lat, b.lon));
            }
        });
        return out;
    }
}
