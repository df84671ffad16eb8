/*
 * Uses the inherited computeOffset unchanged, adding no behavior.
 */
package app.layout.offset;

public class PhoneOffsetCalculator extends OffsetCalculator {

}
