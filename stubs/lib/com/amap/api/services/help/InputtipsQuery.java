// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.help;

/** Input-tips request: the typed text and the city it is meant in (empty for any). */
public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    /** true keeps the tips inside the query's city. */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }
}
