/*
 * Abstract operation run through apply(), marked Cloneable for Object.clone copies.
 */
package app.project.op;

abstract public class CloneableOperation implements Cloneable{

    public abstract void apply();
}
