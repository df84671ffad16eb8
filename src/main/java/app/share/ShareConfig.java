/*
 * Meta-data key shareToBilibili reads for its relation_from link value.
 */
package app.share;

public class ShareConfig {


    public static String RELATION_FROM = "bilibili_relation_from";

}
