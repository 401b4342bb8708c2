package unnamed;

public interface Progressive {

	/**
	 * Sets the progress.
	 */
	void setProgress(float p);

	/**
	 * Pairs with setProgress; this interface places no range on the value.
	 */
	float getProgress();
}
