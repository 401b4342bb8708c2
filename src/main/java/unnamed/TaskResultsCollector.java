/*
 * A continuation that ignores the task it is given and collects getResult() of each stored task in
 * iteration order. It returns an empty immutable list when the collection holds no tasks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import com.google.android.gms.tasks.Task;

final class TaskResultsCollector implements TaskContinuation {
	private final Collection tasks;

	TaskResultsCollector(Collection collection) {
		this.tasks = collection;
	}

	@Override
	public final Object then(Task task) throws Exception {
		if (this.tasks.size() == 0) {
			return Collections.emptyList();
		}
		List<Object> arrayList = new ArrayList<>();
		for (Task task2 : (Collection<Task>) this.tasks) {
			arrayList.add(task2.getResult());
		}
		return arrayList;
	}
}
