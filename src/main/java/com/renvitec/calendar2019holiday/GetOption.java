package com.renvitec.calendar2019holiday;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Universal Image Loader settings of the month pager: images are cached in memory and on disk.
 */
public class GetOption {

    public static ImageLoaderConfiguration getConfig(Context context) {
        return new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getOption())
                .build();
    }

    public static DisplayImageOptions getOption() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
