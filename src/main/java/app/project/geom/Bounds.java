/*
 * Mutable rectangle of four integer edges, held in public fields with no checks.
 */
package app.project.geom;

public class Bounds {

    public int left;
    public int top;
    public int right;
    public int bottom;

}
