/*
 * Holds fixed tables of built-in template IDs, filled once in the static initializer, plus display
 * names keyed by a code with a language suffix. LocalTemplateImpl walks subtitleIds, stickerIds
 * and themeIds in list order to pick matching infos, so the order here sets the order of its
 * lists.
 */
package template.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuiltinTemplateIds {

    /**
     * Each name is stored twice, under its code with "_en" and with "_zh", so a lookup needs the
     * full suffixed key.
     */
    public static final Map<String, String> namesByKey = new HashMap<>();

    public static List<Long> themeIds;

    public static HashMap<Long, String> idToName;

    public static List<Long> stickerIds;

    public static ArrayList<Long> subtitleIds;

    static {
        // The lists are public and mutable, so entries added or removed elsewhere affect every
        // later reader; a duplicated ID would yield the same info twice in LocalTemplateImpl.
        subtitleIds = new ArrayList<>();
        subtitleIds.add(72057594037928030L);
        subtitleIds.add(72060892572811379L);

        themeIds = new ArrayList<>();
        idToName = new HashMap<>();
        stickerIds = new ArrayList<>();
        themeIds.add(648518346341351425L);

        themeIds.add(648518346341352074L);
        themeIds.add(648518346341352075L);
        themeIds.add(648518346341352076L);
        themeIds.add(648518346341352077L);
        themeIds.add(648518346341352078L);
        themeIds.add(648518346341352079L);

        themeIds.add(648518346341352064L);
        themeIds.add(648518346341352065L);
        themeIds.add(648518346341352066L);
        themeIds.add(648518346341352067L);
        themeIds.add(648518346341352068L);
        themeIds.add(648518346341352069L);
        themeIds.add(648518346341352070L);
        themeIds.add(648518346341352071L);
        themeIds.add(648518346341352072L);
        themeIds.add(648518346341352073L);

        themeIds.add(648518346341352080L);
        themeIds.add(648518346341352081L);

        namesByKey.put("20160224184948_en", "Colourful");
        namesByKey.put("20160224184948_zh", "缤纷");

        stickerIds.add(360287970189640833L);
        stickerIds.add(360287970189640832L);
        stickerIds.add(360287970189640829L);
        stickerIds.add(360287970189640830L);
        stickerIds.add(360287970189640831L);
        stickerIds.add(360287970189640834L);
        stickerIds.add(360287970189640835L);
        stickerIds.add(360287970189640836L);
        stickerIds.add(360287970189640837L);

        stickerIds.add(360287970189640507L);
        stickerIds.add(360287970189640508L);
        stickerIds.add(360287970189640505L);
        stickerIds.add(360287970189640506L);

        namesByKey.put("20190919170488_en", "Expression");
        namesByKey.put("20190919170488_zh", "表情");
    }
}
