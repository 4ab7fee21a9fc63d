package com.ixlerel.dev924712.app1100710;

import com.bumptech.glide.d.a;
import com.bumptech.glide.f_2;

/**
 * Configures Glide's decode format.
 */
public class GlideConfiguration implements a {
    @Override
    public final void a(f_2 builder) {
        // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
        builder.g = com.bumptech.glide.load.a_2.PREFER_ARGB_8888;
    }
}
