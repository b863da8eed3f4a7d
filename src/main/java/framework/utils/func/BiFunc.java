package framework.utils.func;

import lib.core.common.tools.func.Func2;

/**
 * A two-argument function: the config hook's (request, AdsConfig) form.
 */
public interface BiFunc extends Func2<Object, Object, Object> {
}
