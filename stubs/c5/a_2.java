// Stand-in for a merged class under its minified name; kind 10 is the fetcher factory for MediaDataSource data.
package c5;

public final class a_2 implements f_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
