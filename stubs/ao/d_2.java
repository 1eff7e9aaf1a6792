// Stand-in for the FusionAuth mobile SDK's AuthorizationManager (not served; no sign-in service here): `a` is the
// object's instance and `b` its initialize(configuration), which keeps the configuration that later calls use.
package ao;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static volatile String configuration;

    private d_2() {}

    public static void b(String configuration) {
        d_2.configuration = configuration;
    }
}
