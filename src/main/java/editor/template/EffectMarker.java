/*
 * Empty marker interface; it declares no methods at all.
 */
package editor.template;

public interface EffectMarker {
}
