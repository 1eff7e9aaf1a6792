// Stand-in under a made-up name for a Compose (Int, Int) -> Int function: the merge of two positions of an alignment
// line.
package alignment

interface PositionCalculator {
    fun compute(alignmentLine: Int, reference: Int): Int
}
