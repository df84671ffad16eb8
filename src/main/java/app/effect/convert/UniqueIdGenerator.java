package app.effect.convert;

/**
 * Unique ids for effects that have none yet.
 */
public class UniqueIdGenerator {
    public static String generate() {
        return ClipEffectIds.newEffectId();
    }
}
