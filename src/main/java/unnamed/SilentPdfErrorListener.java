package unnamed;

/**
 * Discards every error it receives, null included; nothing is logged or rethrown.
 */
class SilentPdfErrorListener implements PdfErrorListener {
  // PDF errors are deliberately ignored.
  @Override
  public void onPdfError(Throwable t) {
  }
}
