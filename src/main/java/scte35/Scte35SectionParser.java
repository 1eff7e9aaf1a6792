/*
 * Turns one splice-info section held in a ByteBuffer into a G_2 holding zero or one command. The r
 * method first keeps or replaces the timeBase adjuster according to the input buffer's offset,
 * then reads the fixed header through the bit reader sectionHeader, moves the byte reader
 * sectionData past those same 14 bytes, and decodes the command body with reads chosen by the
 * command type. Splice times from the body go through timeBase to get a playback position, so
 * timeBase is state that carries over between calls.
 */
package scte35;

import F2.F_2;
import F2.G_2;

import I2.r_2;
import I2.s_2;
import I2.y_2;

import Id.L1_2;

import j3.a_2;

import athletics.AthleticsUIMapper;
import forms.FormsV2Mapper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Decodes a SCTE-35 splice info section into metadata. */
public final class Scte35SectionParser extends L1_2 {

    public final s_2 sectionData;
    public final r_2 sectionHeader;

    /**
     * Kept across calls and replaced only when no adjuster exists yet or when the input buffer's J
     * differs from the offset it stores.
     */
    public y_2 timeBase;

    public Scte35SectionParser() {
        sectionData = new s_2();
        sectionHeader = new r_2();
    }

    @Override
    public final G_2 r(a_2 inputBuffer, ByteBuffer buffer) {
        boolean offsetUnchanged = false;
        if (timeBase != null) {
            long offsetUs;
            synchronized (timeBase) {
                offsetUs = timeBase.b;
            }
            offsetUnchanged = inputBuffer.J == offsetUs;
        }
        if (!offsetUnchanged) {
            timeBase = new y_2(inputBuffer.G);
            timeBase.a(inputBuffer.G - inputBuffer.J);
        }
        // The buffer must be array-backed, and bytes are taken from index 0 up to the limit, so
        // its position is ignored; this local shadows the field, hence the this. prefix below.
        byte[] sectionData = buffer.array();
        int sectionSize = buffer.limit();
        this.sectionData.E(sectionData, sectionSize);
        sectionHeader.t(sectionData, sectionSize);

        // table_id(8), section_syntax_indicator(1), private_indicator(1), reserved(2),
        // section_length(12), protocol_version(8), encrypted_packet(1), encryption_algorithm(6)
        sectionHeader.x(39);

        // The 33-bit pts_adjustment is read as one high bit and 32 low bits; masking with
        // 0xFFFFFFFFL stops an int with its top bit set from sign-extending, so a high bit of 1
        // and low bits 0x10 give 4294967312.
        long ptsAdjustment =
                (((long) sectionHeader.l(1)) << 32) | (sectionHeader.l(32) & 0xFFFFFFFFL);
        sectionHeader.x(20); // cw_index(8), tier(12)
        int spliceCommandLength = sectionHeader.l(12);
        int spliceCommandType = sectionHeader.l(8);

        // Skip the header bytes that were already read through the bit reader.
        this.sectionData.H(14);

        SpliceCommand command;
        switch (spliceCommandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4: {
                // Each scheduled event is read in full even when cancelled, so a cancelled event
                // still adds an entry with an empty component list.
                int spliceCount = this.sectionData.u();
                ArrayList events = new ArrayList<>(spliceCount);
                for (int i = 0; i < spliceCount; i++) {
                    this.sectionData.w();
                    boolean cancelled = (this.sectionData.u() & 0x80) != 0;
                    ArrayList components = new ArrayList<>();
                    if (!cancelled) {
                        int flags = this.sectionData.u();
                        boolean programSpliceFlag = (flags & 0x40) != 0;
                        boolean durationFlag = (flags & 0x20) != 0;
                        // With program splice set, a single w read covers the splice time;
                        // otherwise a count is followed by one u and one w per component.
                        if (programSpliceFlag) {
                            this.sectionData.w();
                        }
                        if (!programSpliceFlag) {
                            int componentCount = this.sectionData.u();
                            components = new ArrayList<>(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                this.sectionData.u();
                                this.sectionData.w();
                                components.add(new AthleticsUIMapper(13));
                            }
                        }
                        // The duration takes one u read plus one w read, then three trailing
                        // fields are skipped with A, u and u.
                        if (durationFlag) {
                            this.sectionData.u();
                            this.sectionData.w();
                        }
                        this.sectionData.A();
                        this.sectionData.u();
                        this.sectionData.u();
                    }
                    events.add(new com.launchdarkly.sdk.android.s_2(components));
                }
                command = new SpliceScheduleCommand(events);
                break;
            }
            case 5: {
                this.sectionData.w();
                boolean cancelled = (this.sectionData.u() & 0x80) != 0;
                List components = Collections.emptyList();
                long programSplicePts;
                if (!cancelled) {
                    int flags = this.sectionData.u();
                    boolean programSpliceFlag = (flags & 0x40) != 0;
                    boolean durationFlag = (0x20 & flags) != 0;
                    boolean spliceImmediateFlag = (flags & 0x10) != 0;
                    // Only a program splice that is not immediate carries its own time; otherwise
                    // the field gets Long.MIN_VALUE + 1, the value used here for no time.
                    if (programSpliceFlag && !spliceImmediateFlag) {
                        programSplicePts = TimedSpliceCommand.readSpliceTime(ptsAdjustment, this.sectionData);
                    } else {
                        // No time set.
                        programSplicePts = -9223372036854775807L;
                    }
                    if (!programSpliceFlag) {
                        int componentCount = this.sectionData.u();
                        ArrayList componentList = new ArrayList<>(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                            this.sectionData.u();
                            long componentSplicePts = !spliceImmediateFlag
                                    ? TimedSpliceCommand.readSpliceTime(ptsAdjustment, this.sectionData)
                                    : -9223372036854775807L;
                            Object sharedMapper = FormsV2Mapper.INSTANCE;
                            timeBase.b(componentSplicePts);
                            componentList.add(new FormsV2Mapper(0));
                        }
                        components = componentList;
                    }
                    if (durationFlag) {
                        this.sectionData.u();
                        this.sectionData.w();
                    }
                    this.sectionData.A();
                    this.sectionData.u();
                    this.sectionData.u();
                } else {
                    programSplicePts = -9223372036854775807L;
                }
                // timeBase is never null here because r assigns it before decoding; a cancelled
                // insert hands it the no-time value.
                long playbackPositionUs = timeBase.b(programSplicePts);
                command = new SpliceInsertCommand(programSplicePts, playbackPositionUs, components);
                break;
            }
            case 6: {
                long spliceTime = TimedSpliceCommand.readSpliceTime(ptsAdjustment, this.sectionData);
                long playbackPositionUs = timeBase.b(spliceTime);
                command = new TimedSpliceCommand(1, spliceTime, playbackPositionUs);
                break;
            }
            case 255: {
                long identifier = this.sectionData.w();
                // The command length includes the identifier read just before, so four is
                // subtracted to size the remaining private bytes; a length of 10 leaves 6.
                int commandBytesLength = spliceCommandLength - 4;
                this.sectionData.f(new byte[commandBytesLength], 0, commandBytesLength);
                command = new TimedSpliceCommand(0, identifier, ptsAdjustment);
                break;
            }
            // Unknown command types yield null, which the return turns into an empty G_2 rather
            // than an error.
            default:
                command = null;
                break;
        }

        return command == null
                ? new G_2(new F_2[0])
                : new G_2(new F_2[] {command});
    }
}
