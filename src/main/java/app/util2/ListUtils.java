/*
 * Null-tolerant list accessors. A null list counts as empty with size 0, and any out-of-range
 * index yields the default instead of throwing; get, first and last use null as that default.
 */
package app.util2;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static <T> T last(List<T> list) {
        // For a null or empty list the size is 0, so index -1 is requested; isValidIndex rejects
        // it and the method returns null.
        return getOrDefault(list, size(list) - 1, null);
    }

    public static <T> T first(List<T> list) {
        return getOrDefault(list, 0, null);
    }

    public static int size(List list) {
        return isEmpty(list) ? 0 : list.size();
    }

    public static <T> T getOrDefault(List<T> list, int position, T defaultValue) {
        return isValidIndex(list, position) ? list.get(position) : defaultValue;
    }

    public static boolean isValidIndex(List list, int position) {
        return list != null && position >= 0 && position < list.size();
    }

    public static <T> T get(List<T> list, int position) {
        return getOrDefault(list, position, null);
    }

}
