package app.framework.common.util.func;

/**
 * A two-argument function: the config hook's (request, AdsConfig) form.
 */
public interface Func2 extends lib.core.common.tools.func.Func2<Object, Object, Object> {
}
