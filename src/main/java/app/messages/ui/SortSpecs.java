/*
 * Holds four static m0.b_2 values that are built once when the class initializes. Each is made
 * from a different static constant, false, and a fixed int literal.
 */
package app.messages.ui;

public abstract class SortSpecs {
    public static final m0.b_2 defaultSortSpec;
    public static final m0.b_2 nameSortSpec;
    public static final m0.b_2 dateSortSpec;
    public static final m0.b_2 pinnedSortSpec;

    static {
        SortKey sortKey = SortKey.DEFAULT_CONTENT;
        // Every spec passes false as its second argument; only the first and third arguments
        // differ between them.
        defaultSortSpec = new m0.b_2(sortKey, false, 1701293308);

        LazyItemsContent lazyItemsContent = LazyItemsContent.ITEMS_CONTENT_SECOND;
        nameSortSpec = new m0.b_2(lazyItemsContent, false, -552518731);

        MediaScreenComposables mediaScreenComposables = MediaScreenComposables.ItemBodyThird;
        dateSortSpec = new m0.b_2(mediaScreenComposables, false, 64570419);

        MediaScreenComposables mediaScreenComposables2 = MediaScreenComposables.ItemBodyFourth;
        pinnedSortSpec = new m0.b_2(mediaScreenComposables2, false, 757951993);
    }
}
