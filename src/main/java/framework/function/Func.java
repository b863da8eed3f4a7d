package framework.function;

/**
 * A function of one argument, e.g. a filter answering Boolean.TRUE for the items to keep.
 */
public interface Func {
    Object apply(Object obj);
}
