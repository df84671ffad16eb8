/*
 * One-method contract that returns a name string.
 */
package e.i.a.b.v.init;

// 这里我们声明一个提供名称的接口
public interface NameProvider {
    String getName();
}
