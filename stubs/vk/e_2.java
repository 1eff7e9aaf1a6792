// Stand-in for a minified Google Play library component (vk.e_2): built from its context module (qa.a_2); A provides
// the library's manager (vk.d_2), made once and then kept.
package vk;

public final class e_2 {
    public final Provider A;

    public e_2(qa.a_2 module) {
        this.A = new Provider(module);
    }

    public static final class Provider {
        private final qa.a_2 module;
        private d_2 instance;

        Provider(qa.a_2 module) {
            this.module = module;
        }

        public synchronized d_2 c() {
            if (instance == null) {
                instance = new d_2(module.a);
            }
            return instance;
        }
    }
}
