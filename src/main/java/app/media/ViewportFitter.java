/*
 * Builds one VideoTrackInfo per track of a group and flags which tracks fit the viewport. Each
 * sized format is scaled to fit the viewport, and the smallest pixel count is kept among formats
 * that reach at least 98% of that fitted size on both sides. Every track at or below that count is
 * then flagged. The Point argument, when present, overrides the viewport size from the parameters.
 */
package app.media;

import Ak.D_2;
import Ak.G_2;
import Ak.a0_2;

import F2.T_2;

import I2.B_2;

import android.graphics.Point;

public final class ViewportFitter implements ScoreButtonClickListener {

    public final SelectionParameters parameters;
    public final String tag;
    public final int[] supports;
    public final Point viewportSize;

    public ViewportFitter(SelectionParameters parameters, String tag, int[] supports, Point viewportSize) {
        this.parameters = parameters;
        this.tag = tag;
        this.supports = supports;
        this.viewportSize = viewportSize;
    }

    @Override
    public final a0_2 selectTrack(int index, T_2 trackGroup, int[] options) {
        int support = this.supports[index];
        SelectionParameters parameters = this.parameters;
        Point point = this.viewportSize;
        int viewportWidth = point != null ? point.x : parameters.viewportWidth;
        int viewportHeight = point != null ? point.y : parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // Stays at MAX_VALUE when the viewport is unbounded or no format qualifies, and in that
        // case every track is flagged as within the viewport.
        int maxPixels = Integer.MAX_VALUE;
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroup.a; i++) {
                F2.r_2 format = trackGroup.d[i];
                int width = format.u;
                if (width > 0) {
                    int height = format.v;
                    if (height > 0) {
                        int maxWidth;
                        int maxHeight;
                        // Swap the viewport sides when the format's orientation differs from the viewport's
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxWidth = viewportHeight;
                            maxHeight = viewportWidth;
                        } else {
                            maxHeight = viewportHeight;
                            maxWidth = viewportWidth;
                        }
                        // Cross-multiplies to compare aspect ratios without division, so the
                        // relatively wider side is pinned to the viewport. For a 1920x1080
                        // viewport and a 3840x2160 format, both products are 4147200, so the width
                        // is pinned to 1920 and 3840 clears the 1881 width threshold; a 1280x720
                        // format gets the same fitted width and fails that check.
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point fitted = scaledWidth >= scaledHeight ? new Point(maxWidth, B_2.e(scaledHeight, width)) : new Point(B_2.e(scaledWidth, height), maxHeight);
                        int pixels = width * height;
                        // The 0.98 factor lets formats slightly smaller than the fitted size still
                        // qualify.
                        if (width >= ((int) (fitted.x * 0.98f)) && height >= ((int) (fitted.y * 0.98f)) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        }
        D_2 builder = G_2.p();
        for (int i = 0; i < trackGroup.a; i++) {
            int pixelCount = trackGroup.d[i].b();
            // While a limit is in force, a format whose pixel count is -1 is flagged as not
            // fitting.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
            builder.a(new VideoTrackInfo(index, trackGroup, i, parameters, options[i], this.tag, support, withinViewport));
        }
        return builder.h();
    }
}
