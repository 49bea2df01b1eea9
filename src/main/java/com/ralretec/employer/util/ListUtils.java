/*
 * Emptiness checks for lists that also accept null, so callers need no separate null test.
 */
package com.ralretec.employer.util;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * null 也算空
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
