/*
 * Uses the inherited computeOffset unchanged, adding no behavior.
 */
package app.layout.offset;

public class LegacyOffsetCalculator extends OffsetCalculator {

}
