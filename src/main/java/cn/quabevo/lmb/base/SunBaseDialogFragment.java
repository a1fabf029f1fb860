/*
 * Gives the module's dialog fragments one lifecycle. onCreate picks a title-less style, and
 * onCreateView inflates the subclass layout and binds it with ButterKnife. onStart stretches the
 * dialog window to the screen with a see-through background, and onDestroyView drops the bindings.
 * Subclasses supply only the layout id and can use the bound fields from onViewCreated until
 * onDestroyView.
 */
package cn.quabevo.lmb.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the module dialogs. The layout of getLayoutId fills the whole window, which has no
 * title and a transparent background, so each layout draws its own backdrop and content box.
 * ButterKnife binds the view before subclasses see it in onViewCreated.
 */
public abstract class SunBaseDialogFragment extends DialogFragment {

    protected Context mContext;
    private Unbinder mUnBinder;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Holds the hosting activity rather than the context passed in, and is null until attach.
        mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style is read when the dialog is built, which happens after
        // onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept so that onDestroyView can clear the fields bound here.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroyView();
    }
}
