// Stand-in for media3's VobsubParser.CueBuilder (private in androidx.media3.extractor.text.vobsub.VobsubParser) under
// its minified name: what the IDX header gives the parser (the palette and the plane size).
package F3;

public final class a_2 {
    /** hasPlane */
    public boolean b;
    /** colors (the palette) */
    public int[] d;
    /** planeWidth */
    public int e;
    /** planeHeight */
    public int f;
}
