/*
 * Process-wide instance, created when the class loads and returned by getInstance; it holds no
 * state.
 */
package app.base;

public class SharedInstance {

    public static SharedInstance instance = new SharedInstance();

    public static SharedInstance getInstance() {
        return instance;
    }
}
