package com.gs.koalalife.widget;

/**
 * A Glide target that hands the loaded resource to onResourceReady instead of a view; the
 * subclass also implements onLoadCleared. Glide's own CustomTarget does the work.
 */
public abstract class CustomTarget<T> extends com.bumptech.glide.request.target.CustomTarget<T> {
}
