package com.ixvafen.zhangduo.presenter;

import com.ixvafen.zhangduo.base.BasePresenter;

/**
 * @projectName zhangduo
 * @package com.ixvafen.zhangduo.presenter
 * @usedesc 佣金
 */
public class BrokeragePresenter extends BasePresenter {
}
