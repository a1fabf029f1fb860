/*
 * Centered dialog that shows a title, an image and a text. createDialog builds it, fills the views
 * and wires two taps: the close icon dismisses the dialog and the image opens WebActivity with the
 * given url. The CenterDialog constructor sets the layout, so the views can be found straight
 * after construction.
 */
package com.gs.koalalife.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quabevo.lmb.R;

import com.gs.koalalife.activity.WebActivity;
import com.gs.koalalife.util.GlideUtils;

public class ImageDialog extends CenterDialog{
    private Context mContext;
    private ImageView ivCloseDialog;
    private TextView redbagAmount;
    private String mUrl;

    public ImageDialog(Context context) {
        super(context,R.layout.dialog_image);
        mContext = context;
        initView();
        initEvent();
    }

    public static ImageDialog createDialog(Context context,String name,String pic,String content,String url){
        // A null context returns null instead of a dialog, so callers must check the result.
        if (context == null) {

            return null;
        }
        final ImageDialog dialog = new ImageDialog(context);
        TextView title = dialog.findViewById(R.id.tv_dialog_image_title);
        ImageView image = dialog.findViewById(R.id.tv_dialog_image_image);
        TextView text = dialog.findViewById(R.id.tv_dialog_image_text);
        // The three views are filled only when name, pic and content are all non-null; otherwise
        // all three keep their layout defaults.
        if(name !=null && pic != null && content!=null){
            title.setText(name);
            GlideUtils.loadImage(pic,image);
            text.setText(content);
        }

        ImageView close = dialog.findViewById(R.id.img_dialog_image_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url goes to WebActivity under the WEBEXTLINK extra. A null or empty url
                // makes the tap do nothing.
                if(url !=null&&!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("WEBEXTLINK",url);
                    context.startActivity(intent);
                }
            }
        });

        return dialog;
    }

    private void initView(){

    }

    private void initEvent(){

    }

    @Override
    public void close() {
        dismiss();
    }
}
