/*
 * Shows a message resource with a single OK button and runs an optional action on OK. showConfirm
 * builds the fragment, stores the message id in its arguments and commits it.
 */
package face.master.app.common.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A message with one OK button; OK runs the given action, if any. */
public class BaseConfirmDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    private Runnable onConfirm;

    public static void showConfirm(FragmentManager manager, @StringRes int message,
                                   @Nullable Runnable onConfirm) {
        BaseConfirmDialog dialog = new BaseConfirmDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE, message);
        dialog.setArguments(args);
        // onConfirm is a plain field, not an argument. A dialog that the fragment manager
        // recreates comes back with it null, and OK then only closes the dialog.
        dialog.onConfirm = onConfirm;
        // Not cancelable, so the back key and outside taps leave it open and only OK closes it.
        dialog.setCancelable(false);
        // commitAllowingStateLoss shows the dialog even after the host saved its state, where a
        // plain commit would throw.
        manager.beginTransaction().add(dialog, "BaseConfirmDialog").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getInt(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A null action is allowed: OK then just dismisses.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
    }
}
