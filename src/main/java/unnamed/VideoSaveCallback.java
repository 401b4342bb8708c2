package unnamed;

/** Callback interface for classes that can handle video saving commands. */
public interface VideoSaveCallback {

  /**
   * Method to be invoked with the results from the operation.
   *
   * @param savedUri Saved uri of media.
   */
  void onVideoSaved(SavedUri savedUri);

  /**
   * Method to be invoked on error.
   *
   * @param videoCaptureError Indicate the type of error.
   * @param message The error message.
   * @param cause The throwable to indicate cause of the error.
   */
  void onError(
      int videoCaptureError,
      String message,
      Throwable cause);
}
