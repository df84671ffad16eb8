/* Stand-in for the maker's string cipher (share.support.MigrationTaskManager, not in the tree and served by no
 * registry). The WeChat app key in the manifest stays hidden: the cipher and its key are not here, so nothing
 * is decrypted and every value comes back empty; with no key no WeChat API is ever registered. */
package share.support;

public final class MigrationTaskManager {
    private MigrationTaskManager() {}

    public static String decrypt(String key, String value) {
        return "";
    }
}
