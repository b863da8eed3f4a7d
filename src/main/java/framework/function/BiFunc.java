package framework.function;

/**
 * The same two-argument function as framework.utils.func.BiFunc, so it can be a loader's
 * paramsBuilder.
 */
public interface BiFunc extends framework.utils.func.BiFunc {
}
