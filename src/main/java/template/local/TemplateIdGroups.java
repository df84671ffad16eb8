/*
 * Holds static ID lists per template kind, filled once in the static initializer, and the name
 * used as the default group's version. LocalTemplateImpl reads filterIds and transitionIds in list
 * order to build its groups, and reads defaultGroupName for the group item.
 */
package template.local;

import java.util.ArrayList;
import java.util.List;

public class TemplateIdGroups {

    /**
     * Public and non-final, so reassigning it changes the version of every group built afterwards.
     */
    public static String defaultGroupName = "default";

    public static List<Long> subtitleIds = new ArrayList<>();
    public static List<Long> stickerIds = new ArrayList<>();
    public static List<Long> themeIds = new ArrayList<>();
    public static List<Long> fxIds = new ArrayList<>();
    public static List<Long> filterIds = new ArrayList<>();
    public static List<Long> transitionIds = new ArrayList<>();
    public static List<Long> extraIds = new ArrayList<>();

    static {

        subtitleIds.add(288230376151711975L);
        subtitleIds.add(288230376151711976L);
        subtitleIds.add(288230376151711977L);
        subtitleIds.add(288230376151711978L);
        subtitleIds.add(288230376151711979L);
        subtitleIds.add(288230376151711980L);

        stickerIds.add(288230376156954631L);
        stickerIds.add(288230376156954626L);
        stickerIds.add(288230376156954627L);
        stickerIds.add(288230376156954628L);
        stickerIds.add(288230376156954625L);

        themeIds.add(216172782113783809L);
        themeIds.add(216172782113783814L);
        themeIds.add(216172782113783815L);

        // fxIds holds the same two IDs as BuiltinTemplateIds.subtitleIds, in reverse order.
        fxIds.add(72060892572811379L);
        fxIds.add(72057594037928030L);

        // Order here is the order of children in getGroupedTemplates; an ID that XytFacade can't
        // resolve is skipped.
        filterIds.add(432345564227567833L);
        filterIds.add(432345564227567834L);
        filterIds.add(432345564227567937L);
        filterIds.add(432345564227567941L);

        // transitionIds repeats BuiltinTemplateIds.themeIds without its first entry and adds one
        // final ID of its own; the order here sets the order of the transition children.
        transitionIds.add(648518346341352074L);
        transitionIds.add(648518346341352075L);
        transitionIds.add(648518346341352076L);
        transitionIds.add(648518346341352077L);
        transitionIds.add(648518346341352078L);
        transitionIds.add(648518346341352079L);

        transitionIds.add(648518346341352064L);
        transitionIds.add(648518346341352065L);
        transitionIds.add(648518346341352066L);
        transitionIds.add(648518346341352067L);
        transitionIds.add(648518346341352068L);
        transitionIds.add(648518346341352069L);
        transitionIds.add(648518346341352070L);
        transitionIds.add(648518346341352071L);
        transitionIds.add(648518346341352072L);
        transitionIds.add(648518346341352073L);

        transitionIds.add(648518346341352080L);
        transitionIds.add(648518346341352081L);
        transitionIds.add(648606307271573505L);

        // Six of these eight IDs also appear in BuiltinTemplateIds.stickerIds.
        extraIds.add(360287970189640835L);
        extraIds.add(360287970189640830L);
        extraIds.add(360287970189640831L);
        extraIds.add(360287970189640832L);
        extraIds.add(360287970189640833L);
        extraIds.add(360287970189641203L);
        extraIds.add(360287970189641207L);
        extraIds.add(360287970189640829L);

    }

}
