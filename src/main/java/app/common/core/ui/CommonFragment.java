package app.common.core.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

/**
 * Base of the tab fragments: keeps the activity it is attached to.
 */
public class CommonFragment extends Fragment {
    public BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }
}
