/*
 * Fragment base that sends a click through the interstitial check before running the subclass's
 * pending action. The action runs right away when no ad is due.
 */
package tai.mobile.butlergadget.ad;

import tai.mobile.butlergadget.base.BaseFragment;

/**
 * 点击后先走插屏（到期时），再执行子类记下的操作。
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void dispatchPendingAction();

    protected void requestDispatch() {
        // The host activity is set first, because show reads it to decide whether it can display
        // an ad at all.
        AdManager.getInstance().setActivity(getActivity());
        AdManager.getInstance().show(false, this::dispatchPendingAction);
    }
}
