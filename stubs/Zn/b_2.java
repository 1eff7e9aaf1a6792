// Stand-in for Dagger's internal Provider (minified): a binding's provider; get() hands back the bound object.
package Zn;

public interface b_2 extends javax.inject.Provider<Object> {
}
