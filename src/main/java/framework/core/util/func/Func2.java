package framework.core.util.func;

/**
 * A two-argument function called through call(); apply() hands on to it.
 */
public interface Func2 extends lib.core.common.tools.func.Func2<Object, Object, Object> {
    Object call(Object a, Object b);

    @Override
    default Object apply(Object a, Object b) {
        return call(a, b);
    }
}
