/*
 * A one-argument function over untyped values; callers cast the input and the result.
 */
package app.framework.common.util.func;

public interface Func1 {
    Object apply(Object input);
}
