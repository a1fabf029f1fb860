// Stand-in for the Aliyun short-video demo's recorder screen (com.aliyun.svideo.recorder.activity): the
// module is not served here and there is no camera; the screen is an empty dark preview that records
// nothing, and back returns to the caller.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AlivcSvideoRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }
}
