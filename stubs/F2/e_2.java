// Stand-in for media3's AudioAttributes (androidx.media3.common.AudioAttributes) under its minified name: a() is
// getAudioAttributesV21(), whose B is the platform attributes.
package F2;

import androidx.media3.common.AudioAttributes;

public final class e_2 {
    public final AudioAttributes attributes;

    public e_2(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public final V21 a() {
        return new V21(attributes.getAudioAttributesV21().audioAttributes);
    }

    /** AudioAttributesV21 */
    public static final class V21 {
        public final android.media.AudioAttributes B;

        V21(android.media.AudioAttributes attributes) {
            B = attributes;
        }
    }
}
