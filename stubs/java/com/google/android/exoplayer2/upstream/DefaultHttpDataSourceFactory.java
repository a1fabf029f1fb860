// Stand-in for ExoPlayer 2.11's DefaultHttpDataSourceFactory: ExoPlayer is not served here and no media is
// loaded.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {

    /**
     * The user agent is ignored; ExoPlayer's factory sends it with each HTTP request.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
