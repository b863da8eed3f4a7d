package common.core.func;

import lib.core.common.tools.func.Func2;

/**
 * A two-argument function: the config hook's (request, AdsConfig) form.
 */
public interface ConfigAction extends Func2<Object, Object, Object> {
}
