package face.master.app.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages that a screen's pager shows: inflates getLayoutId(), binds it with
 * ButterKnife and hands the view to the page's view hook. The host activity is kept under the
 * three names the pages read it by. The hosting screen calls onPageShown/onPageHidden as its
 * pages change.
 */
public abstract class BaseScanFragment<T> extends Fragment {

    public T hostActivity;
    public T mActivity;
    public T activity;
    public View mRootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (T) getActivity();
        mActivity = hostActivity;
        activity = hostActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViews(view);
        onViewCreated(view);
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void onPageShown() {
    }

    public void onPageHidden() {
    }

    /** True when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public boolean isScanPage() {
        return false;
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
