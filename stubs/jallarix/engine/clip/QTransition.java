/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** The transition from a clip into the next one; its duration overlaps the two clips. */
public class QTransition implements java.io.Serializable {
    private String template;
    private int duration;
    private int cfgIndex;
    private int animatedCfg;
    private boolean automatizm;

    public String getTemplate() {
        return template;
    }

    public int setTemplate(String template) {
        this.template = template;
        return 0;
    }

    public int getDuration() {
        return duration;
    }

    public int setDuration(int duration) {
        this.duration = duration;
        return 0;
    }

    public int getCfgIndex() {
        return cfgIndex;
    }

    public int setCfgIndex(int cfgIndex) {
        this.cfgIndex = cfgIndex;
        return 0;
    }

    public int getAnimatedCfg() {
        return animatedCfg;
    }

    public int setAnimatedCfg(int animatedCfg) {
        this.animatedCfg = animatedCfg;
        return 0;
    }

    public boolean isAutomatizm() {
        return automatizm;
    }

    public void setAutomatizm(boolean automatizm) {
        this.automatizm = automatizm;
    }
}
