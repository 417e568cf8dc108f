/*
 * An empty presenter using BasePresenter with no view type argument.
 */
package com.ixvafen.zhangduo.presenter;

import com.ixvafen.zhangduo.base.BasePresenter;

public class SettingPresenter extends BasePresenter {
}
