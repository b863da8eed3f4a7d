package lib.core.common.tools.func;

/**
 * A function of two arguments. The app's other two-argument function types extend this one, so a
 * config hook of any of them can be applied the same way.
 */
public interface Func2<A, B, R> {
    R apply(A a, B b);
}
