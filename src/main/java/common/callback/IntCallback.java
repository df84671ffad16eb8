/*
 * Callback for an int result that does nothing; subclasses override onValue to react.
 */
package common.callback;

public class IntCallback {

    public void onValue(int result) {
        // do nothing
    }

}
