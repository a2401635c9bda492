package com.talmevan.baselib.utils;

import java.util.List;

/**
 * List checks used before reading list data from the server.
 */
public class ListUtil {

    private ListUtil() {
    }

    /**
     * @return true when the list is null or has no items
     */
    public static boolean isListEmpty(List<?> list) {
        // Null is checked first, so isEmpty is never called on null.
        return list == null || list.isEmpty();
    }
}
