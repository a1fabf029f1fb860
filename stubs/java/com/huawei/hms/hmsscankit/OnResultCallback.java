// Stand-in for HMS Scan Kit's OnResultCallback: Scan Kit is not served here. Told of the codes a camera
// view has read.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
