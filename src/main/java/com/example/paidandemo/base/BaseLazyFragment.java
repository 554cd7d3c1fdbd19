package com.example.paidandemo.base;

/**
 * A fragment whose data is loaded once, the first time it is resumed while visible to the user
 * (the current ViewPager page, or a fragment that is not hidden). The view is set up by
 * BaseFragment as usual; loadData then fetches the data.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isLoaded = false;

    protected abstract void loadData();

    private void tryLoad() {
        if (!isLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its data loaded again.
        isLoaded = false;
    }
}
