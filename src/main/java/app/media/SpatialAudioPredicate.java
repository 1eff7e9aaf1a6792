/*
 * Filters audio formats under a channel-count constraint. A format passes at once when the
 * constraint is off, or when its channel count is -1 or at most two. A larger count passes for
 * four listed MIME types when B_2.a is below 32 or the spatializer is absent or its B flag is off.
 * In every other case the format passes only if the platform Spatializer is available and enabled
 * and accepts a PCM format built from the channel count and sample rate.
 */
package app.media;

import Bj.i0_2;

import I2.B_2;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;

import java.util.Objects;

public final class SpatialAudioPredicate implements zk.g_2 {
    public final SelectionParameters options;
    public final AudioTrackSelector parameters;

    public SpatialAudioPredicate(AudioTrackSelector parameters, SelectionParameters options) {
        this.parameters = parameters;
        this.options = options;
    }

    @Override
    public final boolean apply(Object input) {
        F2.r_2 format = (F2.r_2) input;
        AudioTrackSelector selector = this.parameters;
        selector.getClass();
        if (this.options.constrainChannelCount && format.D != -1 && format.D > 2) {
            String mimeType = format.n;
            if (mimeType != null) {
                switch (mimeType) {
                    case "audio/ac3":
                    case "audio/eac3":
                    case "audio/ac4":
                    case "audio/eac3-joc":
                        // For example, a six-channel audio/eac3 format with no spatializer passes
                        // here, while a six-channel format of an unlisted type fails at the checks
                        // below.
                        if (B_2.a < 32 || selector.spatializer == null || !selector.spatializer.B) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Unlisted or null MIME types reach this point, along with listed types that have a
            // usable spatializer.
            if (B_2.a < 32) {
                return false;
            }
            i0_2 spatializerWrapper = selector.spatializer;
            if (spatializerWrapper == null || !spatializerWrapper.B) {
                return false;
            }
            Spatializer spatializer = (Spatializer) selector.spatializer.C;
            spatializer.getClass();
            if (!((Spatializer) spatializer).isAvailable()) {
                return false;
            }
            Spatializer spatializer2 = (Spatializer) selector.spatializer.C;
            spatializer2.getClass();
            if (!((Spatializer) spatializer2).isEnabled()) {
                return false;
            }
            i0_2 wrapper = selector.spatializer;
            F2.e_2 audioAttributes = selector.audioAttributes;
            wrapper.getClass();
            int channelCount = format.D;
            // Adjusts the count before a channel mask is built: eac3-joc 16 becomes 12, and ac4 18
            // or 21 becomes 24.
            if (Objects.equals(mimeType, "audio/eac3-joc")) {
                if (channelCount == 16) {
                    channelCount = 12;
                }
            } else if (Objects.equals(mimeType, "audio/iamf")) {
                if (channelCount == -1) {
                    channelCount = 6;
                }
            } else if (Objects.equals(mimeType, "audio/ac4") && (channelCount == 18 || channelCount == 21)) {
                channelCount = 24;
            }
            int channelMask = B_2.o(channelCount);
            // A zero mask from B_2.o rejects the format.
            if (channelMask != 0) {
                // Encoding 2 is Android's 16-bit PCM constant.
                AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask);
                int sampleRate;
                // The sample rate is set only when it is not -1.
                if ((sampleRate = format.E) != -1) {
                    builder.setSampleRate(sampleRate);
                }
                Spatializer spatializer3 = (Spatializer) wrapper.C;
                spatializer3.getClass();
                if (((Spatializer) spatializer3).canBeSpatialized((AudioAttributes) audioAttributes.a().B,
                        builder.build())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
