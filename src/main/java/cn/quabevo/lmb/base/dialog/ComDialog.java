/*
 * A general confirm dialog whose body is chosen at runtime. The base layout holds a ViewStub, and
 * setDialogStyle inflates one of two layouts into it and binds the text views and clicks. Style
 * one has content and one right button that notifies and then dismisses. Style two adds a title
 * and a left button, and its buttons only notify. The Builder shows the dialog at once, because
 * the stub is found in onCreate.
 */
package cn.quabevo.lmb.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import cn.quabevo.lmb.R;

public class ComDialog extends BaseDialog {
    private ViewStub dialogVs;

    private TextView titleTv;
    private TextView contentTv;
    private TextView leftBtnTv;
    private TextView rightBtnTv;

    public static final int DIALOG_STYTLE_ONE = 0x01;
    public static final int DIALOG_STYTLE_TWO = 0x02;


    public ComDialog(Context context) {
        super(context);
    }


    @Override
    protected void initContent() {
        // This runs from onCreate, so dialogVs stays null until the dialog has been shown once,
        // and setDialogStyle must not be called before that.
        dialogVs = (ViewStub) findViewById(R.id.dialogVs);
    }


    private void setDialogStyle(int status) {
        // Any status other than the two constants inflates nothing and leaves the text view fields
        // as they were.
        switch (status) {
            case DIALOG_STYTLE_ONE:
                setDialogOne();
                break;
            case DIALOG_STYTLE_TWO:
                setDialogTwo();
                break;
            default:
        }
    }

    private void setDialogOne() {
        // A ViewStub loses its parent once it is inflated, so this check makes a repeated call
        // skip inflation and only rebind the views already in place.
        if (dialogVs.getParent() != null) {
            dialogVs.setLayoutResource(R.layout.dialog_style_one);
            dialogVs.inflate();
        }
        contentTv = (TextView) findViewById(R.id.dialogContentTv);
        rightBtnTv = (TextView) findViewById(R.id.dialogSureTv);
        rightBtnTv.setOnClickListener(view -> {
            if (mOnclickListener != null) {
                mOnclickListener.rightListener();
            }
            if (mOnclickListenerAndDismiss != null)
                mOnclickListenerAndDismiss.rightListener();
            // Style one always closes after the right tap, and through the overridden dismiss this
            // also fires onDismiss on the second listener type.
            dismiss();
        });
    }

    private void setDialogTwo() {
        if (dialogVs.getParent() != null) {
            dialogVs.setLayoutResource(R.layout.dialog_style_two);
            dialogVs.inflate();
        }
        titleTv = (TextView) findViewById(R.id.dialogTitleTv);
        contentTv = (TextView) findViewById(R.id.dialogContentTv);
        rightBtnTv = (TextView) findViewById(R.id.dialogSureTv);
        leftBtnTv = (TextView) findViewById(R.id.dialogCancleTv);

        // Unlike style one, neither button here dismisses, so the listener has to close the dialog
        // itself.
        leftBtnTv.setOnClickListener(view -> {
            if (mOnclickListener != null) {
                mOnclickListener.leftListener();
            }
            if (mOnclickListenerAndDismiss != null) {
                mOnclickListenerAndDismiss.leftListener();
            }

        });
        rightBtnTv.setOnClickListener(view -> {
            if (mOnclickListener != null) {
                mOnclickListener.rightListener();
            }
            if (mOnclickListenerAndDismiss != null) {
                mOnclickListenerAndDismiss.rightListener();
            }
        });
    }

    public TextView getTitle() {
        return titleTv;
    }

    public TextView getContent() {
        return contentTv;
    }

    public TextView getLeft() {
        return leftBtnTv;
    }

    public void hideLeft() {
        leftBtnTv.setVisibility(View.GONE);
    }

    public TextView getRight() {
        return rightBtnTv;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnclickListenerAndDismiss != null)
            mOnclickListenerAndDismiss.onDismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_com;
    }


    public static class Builder {
        ComDialog comDialog;

        public Builder(Context context) {
            // Calling show here runs onCreate and therefore initContent, which sets dialogVs
            // before setStatus uses it; build just returns the dialog that is already visible.
            comDialog = new ComDialog(context);
            comDialog.show();
        }

        /**
         * This must be the first call after construction, because the text setters below read
         * views that are only bound by this step.
         */
        public Builder setStatus(int status) {
            comDialog.setDialogStyle(status);
            return this;
        }

        /**
         * Sets the content text.
         */
        public Builder setContent(String s) {
            comDialog.getContent().setText(s);
            return this;
        }

        public Builder setTitle(String s) {
            comDialog.getTitle().setText(s);
            return this;
        }
        public Builder setTitle(int s) {
            comDialog.getTitle().setText(s);
            return this;
        }

        public Builder setLeft(String s) {
            comDialog.getLeft().setText(s);
            return this;
        }

        public Builder hideLeft() {
            comDialog.hideLeft();
            return this;
        }

        public Builder setRight(String s) {
            comDialog.getRight().setText(s);
            return this;
        }

        public Builder setRightSize(int size) {
            comDialog.getRight().setTextSize(size);
            return this;
        }

        /**
         * This reads titleTv directly, and titleTv is set only for DIALOG_STYTLE_TWO.
         */
        public Builder hideTitle() {
            comDialog.titleTv.setVisibility(View.GONE);
            return this;
        }


        /**
         * This overrides the non-cancelable default from BaseDialog, and passing true makes the
         * dialog behave as setDialogDis does.
         */
        public Builder setCancel(boolean b) {
            comDialog.setCancelable(b);
            comDialog.setCanceledOnTouchOutside(b);
            return this;
        }

        public ComDialog build() {
            return comDialog;
        }
    }
}
