// Stand-in for media3's TrackGroup (androidx.media3.common.TrackGroup) under its minified name: a is its length, d its
// formats; equality is the real group's.
package F2;

import androidx.media3.common.TrackGroup;

public final class T_2 {
    public final TrackGroup group;
    public final int a;
    public final r_2[] d;

    public T_2(TrackGroup group) {
        this.group = group;
        a = group.length;
        d = new r_2[a];
        for (int i = 0; i < a; i++) {
            d[i] = new r_2(group.getFormat(i));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof T_2 && group.equals(((T_2) other).group);
    }

    @Override
    public int hashCode() {
        return group.hashCode();
    }
}
