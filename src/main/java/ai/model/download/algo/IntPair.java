/*
 * Mutable pair of public ints with plain getters.
 */
package ai.model.download.algo;

public class IntPair {
    public int first;
    public int second;

    public int getFirst() {
        return first;
    }
    public int getSecond() {
        return second;
    }
}
