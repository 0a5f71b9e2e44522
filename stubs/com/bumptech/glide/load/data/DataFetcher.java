package com.bumptech.glide.load.data;

/**
 * Stand-in for Glide's data fetcher type: something that knows where an image's data comes from.
 */
public interface DataFetcher {
}
