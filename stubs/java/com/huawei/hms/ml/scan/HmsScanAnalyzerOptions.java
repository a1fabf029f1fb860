// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions: Scan Kit is not served here. Options for decoding a
// code from a picture; photo mode makes the decoder try harder.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    /**
     * Only photo mode here; Scan Kit's Creator also picks the formats read.
     */
    public static class Creator {

        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
