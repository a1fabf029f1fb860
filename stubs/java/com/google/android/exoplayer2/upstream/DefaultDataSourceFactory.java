// Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory: ExoPlayer is not served here and no media is
// loaded.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    /**
     * Both arguments are ignored; ExoPlayer's factory keeps them to build its data sources.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
