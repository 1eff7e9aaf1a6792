// Stand-in for the class R8 merged under this minified name: here it is a scheduled splice event of a
// SCTE-35 splice_schedule command (media3's SpliceScheduleCommand.Event), holding its component splices.
package com.launchdarkly.sdk.android;

import java.util.List;

public final class s_2 {
    public final List componentSpliceList;

    public s_2(List componentSpliceList) {
        this.componentSpliceList = componentSpliceList;
    }
}
