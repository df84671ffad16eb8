/*
 * Maps group code "11" to one fixed label, and every other code, including null, to a second
 * label.
 */
package app.filter;

public class FilterNameResolver {
    public static String getFilterName(String groupCode) {
        if ("11".equals(groupCode)) {
            return "扣像滤镜";
        } else {
            return "普通滤镜";
        }
    }
}
