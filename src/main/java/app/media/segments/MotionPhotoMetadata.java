/*
 * An immutable value giving the start positions and sizes of the photo and video parts of a motion
 * photo, plus the photo's presentation time in microseconds. Equality compares all five longs,
 * hashCode folds them together in a fixed order, and toString lists them by name.
 */
package app.media.segments;

import app.hashing.LongHashing;
import app.metadata.MetadataEntry;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;
    public final long photoStartPosition;
    /**
     * Values are stored as given, with no range or ordering checks, so negative or overlapping
     * positions are accepted.
     */
    public MotionPhotoMetadata(final long photoStartPosition, final long photoSize, final long photoPresentationTimestampUs, final long videoStartPosition, final long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This requires an exact class match. Because the class is final, this gives the same
        // answer as an instanceof test.
        if (MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        final MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata)obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public int hashCode() {
        // The hash starts from 527, which is 17 * 31, and then folds in each field's hash with
        // multiplier 31, in the same order as the constructor parameters. Int overflow wraps
        // silently. For example, if every field hashed to 0, the result would be 527 * 31^4 =
        // 486695567.
        return ((((((LongHashing.hash(this.photoStartPosition) + 527) * 31 + LongHashing.hash(this.photoSize)) * 31 + LongHashing.hash(this.photoPresentationTimestampUs)) * 31 + LongHashing.hash(this.videoStartPosition)) * 31 + LongHashing.hash(this.videoSize)));
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
