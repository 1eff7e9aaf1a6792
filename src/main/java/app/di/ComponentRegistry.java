/*
 * Assembles one dependency-graph node that keeps the AppComponent and a ModuleHolder handed in by
 * its creator, plus a lazily wired entry built from a SwitchingFactory with index 0. Its one
 * method builds a fixed map of 87 string keys, each mapped to Boolean.TRUE, and wraps the result
 * together with the constant 1 in a K2.j_2. No field is changed after construction, so the method
 * can be called any number of times and builds a new map on each call.
 */
package app.di;

import Ak.I_2;
import Ak.f0_2;
import Ak.q_2;
import Zn.b_2;

import app.imageeditor.ui.ImageEditorActivityInjector;
import app.messages.ui.ChatEventMarker;
import app.onboarding.MainActivityInjector;
import app.preferences.CancelActivityInjector;
import app.video.VideoPlayerActivityInjector;

public final class ComponentRegistry implements MainActivityInjector, VideoPlayerActivityInjector, ChatEventMarker, ImageEditorActivityInjector, CancelActivityInjector, Vn.a_2, Vn.g_2, Wn.g_2, Yn.a_2 {
    /**
     * Points back at this same object; it is assigned during field initialization, before the
     * constructor body runs.
     */
    public final ComponentRegistry self = this;
    public final AppComponent module;
    /**
     * Built during field initialization from SwitchingFactory index 0, whose get returns a new
     * ActivityScopedObject; the factory is passed through Zn.a_2.a rather than stored directly.
     */
    public final b_2 lazyRegistry = Zn.a_2.a(new SwitchingFactory(0));
    /**
     * The ModuleHolder given at construction, stored as is without a null check.
     */
    public final ModuleHolder parent;

    public ComponentRegistry(AppComponent appComponent, ModuleHolder moduleHolder) {
        this.module = appComponent;
        this.parent = moduleHolder;
    }

    public final K2.j_2 buildTypeMap() {
        // Passes the map size and the label "expectedSize" to q_2.d before the builder is created;
        // the 87 equals the number of p calls that follow.
        q_2.d(87, "expectedSize");
        I_2 mapBuilder = new I_2(87);
        // One Boolean.TRUE reference serves as the value for every key, so the map carries only
        // which keys are present.
        Boolean bool = Boolean.TRUE;
        mapBuilder.p("Id.j", bool);
        mapBuilder.p("je.i", bool);
        mapBuilder.p("of.a", bool);
        mapBuilder.p("Id.C", bool);
        mapBuilder.p("Id.F", bool);
        mapBuilder.p("ha.n", bool);
        mapBuilder.p("Y9.J0", bool);
        mapBuilder.p("eb.t", bool);
        mapBuilder.p("R6.b", bool);
        mapBuilder.p("R6.T", bool);
        mapBuilder.p("ie.m", bool);
        mapBuilder.p("qd.p", bool);
        mapBuilder.p("Zd.w", bool);
        mapBuilder.p("w8.g", bool);
        mapBuilder.p("Ee.t", bool);
        mapBuilder.p("xe.t", bool);
        mapBuilder.p("w8.F", bool);
        mapBuilder.p("z8.s", bool);
        mapBuilder.p("Id.d0", bool);
        mapBuilder.p("Id.q0", bool);
        mapBuilder.p("of.j", bool);
        mapBuilder.p("zb.z", bool);
        mapBuilder.p("Ua.j", bool);
        mapBuilder.p("Xa.u", bool);
        mapBuilder.p("Ra.Q", bool);
        mapBuilder.p("Yb.i", bool);
        mapBuilder.p("Kb.D", bool);
        mapBuilder.p("qb.t", bool);
        mapBuilder.p("w9.e", bool);
        mapBuilder.p("Yb.U", bool);
        mapBuilder.p("t9.t", bool);
        mapBuilder.p("lc.o", bool);
        mapBuilder.p("Vb.u", bool);
        mapBuilder.p("Ne.j", bool);
        mapBuilder.p("Id.A0", bool);
        mapBuilder.p("ja.E", bool);
        mapBuilder.p("vc.x", bool);
        mapBuilder.p("va.x", bool);
        mapBuilder.p("d7.h", bool);
        mapBuilder.p("Id.I0", bool);
        mapBuilder.p("d7.v", bool);
        mapBuilder.p("Fc.A", bool);
        mapBuilder.p("G6.b0", bool);
        mapBuilder.p("J6.F", bool);
        mapBuilder.p("X9.T0", bool);
        mapBuilder.p("k8.B", bool);
        mapBuilder.p("Id.q1", bool);
        mapBuilder.p("n8.w", bool);
        mapBuilder.p("p8.w", bool);
        mapBuilder.p("k8.r0", bool);
        mapBuilder.p("k8.K1", bool);
        mapBuilder.p("H6.C", bool);
        mapBuilder.p("Id.D1", bool);
        mapBuilder.p("Qc.A", bool);
        mapBuilder.p("ke.w", bool);
        mapBuilder.p("Id.Z1", bool);
        mapBuilder.p("ee.j", bool);
        mapBuilder.p("qb.S", bool);
        mapBuilder.p("qd.P", bool);
        mapBuilder.p("le.p", bool);
        mapBuilder.p("yd.r", bool);
        mapBuilder.p("k8.k2", bool);
        mapBuilder.p("na.O", bool);
        mapBuilder.p("w9.K", bool);
        mapBuilder.p("t9.T", bool);
        mapBuilder.p("bd.t", bool);
        mapBuilder.p("qd.e0", bool);
        mapBuilder.p("W9.z1", bool);
        mapBuilder.p("ea.B", bool);
        mapBuilder.p("Id.x2", bool);
        mapBuilder.p("W8.w", bool);
        mapBuilder.p("ta.J", bool);
        mapBuilder.p("d7.A", bool);
        mapBuilder.p("Td.x", bool);
        mapBuilder.p("pf.e0", bool);
        mapBuilder.p("zf.s", bool);
        mapBuilder.p("zf.T", bool);
        mapBuilder.p("d7.S", bool);
        mapBuilder.p("t8.s", bool);
        mapBuilder.p("pa.G1", bool);
        mapBuilder.p("ra.L", bool);
        mapBuilder.p("Id.M2", bool);
        mapBuilder.p("Id.O2", bool);
        mapBuilder.p("d7.g0", bool);
        mapBuilder.p("ta.H1", bool);
        mapBuilder.p("Id.r3", bool);
        mapBuilder.p("m9.m", bool);
        // The finished f0_2 is wrapped with the constant 1; since every value is the same, a
        // reader can tell entries apart only by their keys.
        f0_2 build = mapBuilder.e();
        return new K2.j_2(1, build);
    }
}
