package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.functions.Function;

/**
 * A function that sorts a List using the provided Comparator.
 *
 * @param <T> the element type of the lists handled
 */
public final class ListSorter<T> implements Function<List<T>, List<T>> {

	/**
	 * The comparator used for sorting the list.
	 */
	final Comparator<? super T> comparator;

	/**
	 * Constructor taking the comparator.
	 *
	 * @param comparator the comparator instance to use
	 */
	public ListSorter(Comparator<? super T> comparator) {
		this.comparator = comparator;
	}

	@Override
	public List<T> apply(List<T> t) {
		// Sorts in place, so the caller's list is changed and returned as is; an unmodifiable list
		// makes the sort throw.
		Collections.sort(t, comparator);
		return t;
	}
}
