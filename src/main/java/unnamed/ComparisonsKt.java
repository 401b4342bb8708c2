/*
 * Static entry points for comparing Comparable values and getting comparators, each forwarding
 * unchanged to MaxOfKt or ComparisonsImpl; the private constructor blocks instantiation.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonsKt extends ComparisonsBase {
    private ComparisonsKt() {
    }

    /**
     * 返回两个给定值中较大的一个。
     */
    public static Comparable maxOf(final Comparable a, final Comparable b) {
        return MaxOfKt.maxOf(a, b);
    }

    /**
     * 返回按自然顺序比较的比较器。
     */
    public static Comparator naturalOrder() {
        return ComparisonsImpl.naturalOrder();
    }

    /**
     * 比较两个给定值
     */
    public static int compareValues(final Comparable a, final Comparable b) {
        return ComparisonsImpl.compareValues(a, b);
    }

    /**
     * 返回一个反向比较器。
     */
    public static Comparator reverseOrder() {
        return ComparisonsImpl.reverseOrder();
    }
}
