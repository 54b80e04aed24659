/*
 * A full-screen dialog that shows the camera tip layout; `show` creates one and adds it under a
 * fixed tag, and the close button dismisses it.
 */
package face.master.app.view.activity.scan.base;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;

public class CameraTipFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_tip;
    }

    public static void show(FragmentManager fragmentManager) {
        CameraTipFragment fragment = new CameraTipFragment();
        fragment.showDialog(fragmentManager, "CameraTipFragment");
    }

    public void closeClick() {
        dismiss();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
