package base.framework.common.function;

import lib.core.common.tools.func.Func2;

/**
 * A two-argument function: the config hook's (request, AdsConfig) form.
 */
public interface Function2 extends Func2<Object, Object, Object> {
}
